/*
 * Placeholder of ClassesCourseActivity, which issue 19 (net school II, the openers' part) brings into the build: only what
 * the contracts screen names, so that it compiles before it is in. Compiled ahead of the app's
 * sources (pom: pending-compile), the real class replaces it in target/classes as soon as its file
 * is in the build; delete this file then (stubs/pending/README.md).
 */
package com.client.ytkorean.netschool.ui.my.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ClassesCourseActivity extends AppCompatActivity {
}
