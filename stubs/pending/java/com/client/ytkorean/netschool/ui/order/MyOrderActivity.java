/*
 * Placeholder of MyOrderActivity, which issue 19 (net school II, its second developer) brings into the build:
 * only what the net school's main screen, my courses and the class course name, so that they
 * compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the real
 * class replaces it in target/classes as soon as its file is in the build; delete this file then
 * (stubs/pending/README.md).
 */
package com.client.ytkorean.netschool.ui.order;

import androidx.appcompat.app.AppCompatActivity;

public class MyOrderActivity extends AppCompatActivity {
}
