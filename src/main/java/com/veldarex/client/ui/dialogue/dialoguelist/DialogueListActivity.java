package com.veldarex.client.ui.dialogue.dialoguelist;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The dialogue screen of one section (a song's or a book's), opened with the section id in
 * SECTION_ID_EXTRA. Here only its keys, as its openers use them; the screen itself comes with the
 * dialogues area.
 */
public class DialogueListActivity extends AppCompatActivity {
    public static final String SECTION_ID_EXTRA = "SECTION_ID_EXTRA";
}
