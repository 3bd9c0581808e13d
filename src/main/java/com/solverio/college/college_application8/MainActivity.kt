/*
 * Hosts the Flutter UI in an Android activity, adding no behavior beyond FlutterActivity.
 */
package com.solverio.college.college_application8

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
