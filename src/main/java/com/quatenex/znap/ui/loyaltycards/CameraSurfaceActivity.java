package com.quatenex.znap.ui.loyaltycards;

import android.content.Intent;

import com.quatenex.znap.ui.home.HomeActivity;

/**
 * Takes the photo of one face of a loyalty card. CardDetailFragment opens it with the extras
 * "cardface" ("front" or "back") and "card_id" (the user card id) and then finishes HomeActivity.
 * Capture, crop and upload are those of CardNewPreviewActivity, which reads the same extras; when
 * this screen closes (upload done or Back) HomeActivity is started again on that card's detail page
 * through its launch extras scan=text and cardid.
 */
public class CameraSurfaceActivity extends CardNewPreviewActivity {

    @Override
    public void finish() {
        startActivity(new Intent(this, HomeActivity.class)
                .putExtra("scan", "text")
                .putExtra("cardid", cardId));
        super.finish();
    }
}
