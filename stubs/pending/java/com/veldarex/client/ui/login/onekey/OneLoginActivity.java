/*
 * Placeholder of OneLoginActivity, which issue 6 (sign-in) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.login.onekey;

import androidx.appcompat.app.AppCompatActivity;

public class OneLoginActivity extends AppCompatActivity {
}
