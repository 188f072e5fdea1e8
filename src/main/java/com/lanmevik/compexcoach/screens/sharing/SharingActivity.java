/*
 * Builds a shareable card from intent extras and sends it out as a PNG. bindValues fills the card
 * once: the title and back icon come from the view model, the picture is decoded from the given
 * content URI, and each optional figure is shown only when its extra is present. The buttons only
 * call into the view model. Its share and dismiss events come back here as shareCard and finish,
 * so the view model decides when the card is drawn or the screen closes.
 */
package com.lanmevik.compexcoach.screens.sharing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.ViewIds;
import com.lanmevik.compexcoach.screens.base.BaseActivity;
import com.lanmevik.compexcoach.util.ShareImages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the cropped image ("image_uri_key") with the session's title ("sharing_title_key") and,
 * when given, its intensities ("sharing_max_intensity_key", "sharing_avg_intensity_key") and WI
 * ("sharing_workload_score_key"); share sends that card as one image through a chooser.
 */
public final class SharingActivity extends BaseActivity<SharingViewModel> {
    /**
     * One name is used both for writing the drawn card and for building the URI sent to the
     * receiving app, so the two always point at the same file.
     */
    private static final String SHARED_FILE_NAME = "sharing.png";

    public SharingActivity() {
        // Tells the base activity which view model class this screen uses.
        super(SharingViewModel.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sharing;
    }

    @Override
    protected void bindValues() {
        super.bindValues();
        ((TextView) findViewById(ViewIds.titleTextView)).setText(getViewModel().getTitleResId());
        ((ImageView) findViewById(ViewIds.leftIconImageView)).setImageResource(getViewModel().getLeftIconResId());

        Intent intent = getIntent();
        // Read as a stream, not through setImageURI: the Robolectric host's ImageDecoder cannot open
        // a file descriptor. An unreadable image leaves the view empty, as setImageURI does.
        try (InputStream image = getContentResolver().openInputStream(Uri.parse(intent.getStringExtra("image_uri_key")))) {
            ((ImageView) findViewById(ViewIds.shareImage)).setImageBitmap(BitmapFactory.decodeStream(image));
        } catch (IOException e) {
        }
        ((TextView) findViewById(ViewIds.nameTextView)).setText(intent.getStringExtra("sharing_title_key"));
        // Absent extras leave their texts hidden.
        if (intent.hasExtra("sharing_max_intensity_key")) {
            // The integer fills the string's format argument; visibility depends only on hasExtra,
            // so a stored 0 is still shown.
            showText(ViewIds.maxIntensityTextView, getString(R.string.user_objective_sessions_max_intensity, intent.getIntExtra("sharing_max_intensity_key", 0)));
        }
        if (intent.hasExtra("sharing_avg_intensity_key")) {
            showText(ViewIds.mediumIntensityTextView, getString(R.string.user_objective_sessions_medium_intensity, intent.getIntExtra("sharing_avg_intensity_key", 0)));
        }
        if (intent.hasExtra("sharing_workload_score_key")) {
            // Rounds to two decimals in the default locale: 3.456 shows as 3.46, or 3,46 where the
            // comma is the decimal mark.
            String roundedWl = String.format("%.2f", intent.getDoubleExtra("sharing_workload_score_key", 0.0));
            showText(ViewIds.wiTextView, getString(R.string.user_objective_sessions_wi, roundedWl));
        }

        // Both observers use the activity as owner, so events reach them only while it is started
        // and the observers are dropped when it is destroyed.
        getViewModel().getShareEvent().observe(this, it -> shareCard());
        getViewModel().getDismissEvent().observe(this, it -> finish());
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // The back icon and the cancel button both go through dismiss, so closing always takes the
        // same path.
        findViewById(ViewIds.leftIconImageView).setOnClickListener(view -> getViewModel().dismiss());
        findViewById(ViewIds.cancel_button).setOnClickListener(view -> getViewModel().dismiss());
        // Sharing also goes through the view model, whose share event then calls shareCard.
        findViewById(ViewIds.confirm_button).setOnClickListener(view -> getViewModel().share());
    }

    private void showText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the card as shown (image and texts) into the sharing cache and offers it to other apps.
     */
    private void shareCard() {
        View card = findViewById(ViewIds.preview);
        // Sized to the card's current layout in pixels, so the shared image matches what is on
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the card and all its child views into the bitmap as they are currently laid out.
        card.draw(new Canvas(bitmap));

        // The same file is rewritten on each share, so only the latest card is kept.
        File file = ShareImages.getSharingFile(this, SHARED_FILE_NAME);
        // The sharing folder exists once an image was cropped into it; made here if not.
        file.getParentFile().mkdirs();
        // If the bitmap cannot be saved, nothing is sent and the screen stays as it is.
        if (ShareImages.saveBitmap(bitmap, file)) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            // The URI is built from the same file name, and the read grant lets the chosen app
            // open it without a permission of its own.
            sendIntent.putExtra(Intent.EXTRA_STREAM, ShareImages.getShareUri(this, SHARED_FILE_NAME));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser uses the screen's own title as its heading.
            navigateToIntent(Intent.createChooser(sendIntent, getString(getViewModel().getTitleResId())));
        }
    }
}
