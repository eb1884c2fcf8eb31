package com.veldarex.client.ui.my.feedback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The feedback screen of the My tab (issue "My tab" writes the screen). Here only the class that
 * the dubbed works list opens from its "more" menu.
 */
public class FeedBackActivity extends AppCompatActivity {
}
