// Stand-in for the maker's ad-location model: a LitePal row; toString() is its JSON object.
package com.fh.library.tools.net.model;

import org.json.JSONObject;
import org.litepal.crud.LitePalSupport;

import java.util.Map;

public class AdvertModel extends LitePalSupport {
    private final String location;
    private final String platform;

    public AdvertModel(String location, String platform) {
        this.location = location;
        this.platform = platform;
    }

    @Override
    public String toString() {
        return new JSONObject(Map.of("location", location, "platform", platform)).toString();
    }
}
