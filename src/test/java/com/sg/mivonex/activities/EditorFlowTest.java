/*
 * Robolectric flow tests of the photo editor, the save screen and the share screen, driven through
 * UserSteps taps and waits. Each test writes a fresh 320x240 red and blue JPEG with frame() and
 * opens a screen on it. Results are judged by sampling pixels: shown() reads the editor's image
 * view, drawn() and inked() scan a rendered view, and assertGrey() requires the colour channels to
 * lie within 12 of each other. The @Before step resets storage, tap debouncing, native decoding
 * and the text dialog's static style, since these survive from one test to the next.
 */
package com.sg.mivonex.activities;

import static com.sg.mivonex.UserSteps.click;
import static com.sg.mivonex.UserSteps.decodeOnMainThreadFirst;
import static com.sg.mivonex.UserSteps.enableTaps;
import static com.sg.mivonex.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.mivonex.R;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.DialogUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.IntPredicate;

/**
 * The editor: a frame made at test time is rotated, filtered, given stickers, saved through
 * SaveImageActivity into Slophies/SlophiesImages; then the rules of the text dialog, the filters'
 * keep/discard, the aspect ratios and the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorFlowTest {
    /**
     * Adapter positions in the filter thumbnail list; applyFilter taps the thumbnail at the given
     * position.
     */
    private static final int MONO = 3, BRIGHT = 0, PUNCH = 1;

    @Before
    public void resetSharedState() throws Exception {
        // The folders are fixed when AppConstants loads; the FileProvider's root must be theirs.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConstants.slophiesDir).getParent());
        // frame() writes its JPEG into this directory, so it must exist first.
        Environment.getExternalStorageDirectory().mkdirs();
        // Without these two calls, the first tap of a test can be ignored and Glide's background
        // decoding can bring the run down.
        enableTaps();
        decodeOnMainThreadFirst();
        // The text dialog keeps its last choice in statics across screens.
        DialogUtils.bold = DialogUtils.italic = false;
        DialogUtils.textColor = R.color.black;
        DialogUtils.textSize = 20f;
    }

    @Test
    public void editedFrameIsSavedToGalleryWithFilterAndSticker() throws Exception {
        EditActivity edit = openEditor();
        // Rotate, then next: the 320x240 landscape frame becomes upright, which is why the square
        // picture saved later has dark bars at its sides.
        click(edit.findViewById(R.id.rlRotate));
        click(edit.findViewById(R.id.ivNext));
        // Mono is applied and kept with ivNextToEdit before the sticker list is opened.
        applyFilter(edit, MONO);
        click(edit.findViewById(R.id.ivNextToEdit));
        click(edit.findViewById(R.id.ivStickers));
        assertEquals(View.VISIBLE, edit.rlStickerList.getVisibility());
        assertTrue("over a blurred copy", edit.rlStickerList.getBackground() instanceof BitmapDrawable);
        // Tapping the first sticker adds it and closes the list.
        click(edit.rvSticker.getChildAt(0));
        assertEquals(View.GONE, edit.rlStickerList.getVisibility());
        click(edit.findViewById(R.id.ivSave));

        Intent toSave = shadowOf(edit).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), toSave.getComponent().getClassName());
        // The editor hands over a file in the temp folder; only the save screen's save puts a copy
        // in the images folder.
        assertEquals(new File(AppConstants.slophiesTempDir),
                new File(toSave.getStringExtra(AppConstants.saveImageFilePathKey)).getParentFile());
        SaveImageActivity save = Robolectric.buildActivity(SaveImageActivity.class, toSave).setup().get();
        // The picture loads off the main thread, so the test polls until the image view has a
        // drawable.
        waitFor(() -> save.ivView.getDrawable() != null);
        click(save.findViewById(R.id.tv1_1Ratio));
        click(save.findViewById(R.id.ivRatioDone));
        click(save.findViewById(R.id.ivSave));
        // The save screen finishes when saving is done, so the test waits for that before reading
        // its started intent.
        waitFor(save::isFinishing);

        Intent toShare = shadowOf(save).getNextStartedActivity();
        assertEquals(FinalShareVideoActivity.class.getName(), toShare.getComponent().getClassName());
        File saved = new File(toShare.getStringExtra(AppConstants.saveImageFilePathKey));
        assertEquals(new File(AppConstants.slophiesImagesDir), saved.getParentFile());
        assertEquals("Photo saved to the gallery", ShadowToast.getTextOfLatestToast());
        // The first recorded broadcast must be the media-scanner request for exactly the saved
        // file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The 1:1 ratio chosen before saving makes the output 320 by 320.
        assertEquals(320, picture.getWidth());
        assertEquals(320, picture.getHeight());
        // Turned: the frame's red left half is now on top, its blue right half below; Mono made both grey.
        int top = picture.getPixel(160, 40), bottom = picture.getPixel(160, 280);
        assertGrey(top);
        assertGrey(bottom);
        assertTrue(Color.red(top) > Color.red(bottom) + 15);
        // The black bars beside the upright picture, and the red image sticker in the middle.
        assertTrue(Color.red(picture.getPixel(8, 160)) < 20);
        int middle = picture.getPixel(160, 160);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 120);
        // No near-white pixel anywhere means the sticker's border and handles were not drawn into
        // the saved file.
        assertFalse("no white handles", inked(picture, p -> Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200));
    }

    @Test
    public void aSaveThatCannotWriteStaysWithNoSuccessAndNoShare() throws Exception {
        // The images folder is moved aside and an empty file takes its path, so writing the
        // picture must fail. The finally block restores the folder for the other tests.
        File images = new File(AppConstants.slophiesImagesDir), aside = new File(images.getPath() + ".aside");
        images.getParentFile().mkdirs();
        images.renameTo(aside);
        assertTrue("a file where the pictures' folder belongs", images.createNewFile());
        try {
            Intent intent = new Intent().putExtra(AppConstants.saveImageFilePathKey, frame().getPath());
            SaveImageActivity save = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
            waitFor(() -> save.ivView.getDrawable() != null);
            click(save.findViewById(R.id.ivSave));
            // The progress bar going away marks the save attempt as over.
            waitFor(() -> save.progressBar.getVisibility() == View.GONE);

            // A failed write leaves the screen open, starts nothing and shows no success toast.
            assertFalse(save.isFinishing());
            assertNull(shadowOf(save).getNextStartedActivity());
            assertFalse("Photo saved to the gallery".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            images.delete();
            aside.renameTo(images);
        }
    }

    @Test
    public void textDialogAddsNothingForEmptyTextAndDoubleTapReplacesTheSticker() throws Exception {
        EditActivity edit = openEditor();
        click(edit.findViewById(R.id.ivNext));
        Dialog dialog = openTextDialog(edit);
        // Tapping OK while the text field is still empty adds no sticker.
        click(dialog.findViewById(R.id.btnOk));
        assertNull(edit.stickerView.getCurrentSticker());

        enterText(openTextDialog(edit), "Hello");
        Sticker hello = edit.stickerView.getCurrentSticker();
        assertTrue(hello instanceof TextSticker);

        // Double-tapping the centre, where the new sticker sits, reopens the dialog filled with
        // that sticker's text.
        doubleTap(edit);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText editor = dialog.findViewById(R.id.edtEditableTextView);
        assertEquals("Hello", editor.getText().toString());
        // Confirming empty text while editing leaves the existing sticker current and unchanged.
        enterText(dialog, "");
        assertSame(hello, edit.stickerView.getCurrentSticker());

        doubleTap(edit);
        enterText(ShadowDialog.getLatestDialog(), "Bye");
        Sticker bye = edit.stickerView.getCurrentSticker();
        assertTrue(bye instanceof TextSticker && bye != hello);
        // remove returns false because hello is no longer in the view, so Bye replaced it rather
        // than being added beside it.
        assertFalse("replaced, not added", edit.stickerView.remove(hello));
    }

    @Test
    public void boldItalicFontAndColourCarryToTheNextTextDialog() throws Exception {
        EditActivity edit = openEditor();
        click(edit.findViewById(R.id.ivNext));
        Dialog first = openTextDialog(edit);
        click(first.findViewById(R.id.llTextBold));
        click(first.findViewById(R.id.llTextItalic));
        click(first.findViewById(R.id.btnTextFont));
        // The first font in the list is picked; the test only needs the same font to come back in
        // the next dialog.
        click(((RecyclerView) first.findViewById(R.id.rvFontTypeList)).getChildAt(0));
        ((SeekBar) first.findViewById(R.id.sbTextSize)).setProgress(40);
        click(first.findViewById(R.id.btnTextColor));
        // Index 4 of the colour list is compared with colorPalette[4], so the list must keep the
        // palette's order.
        click(((RecyclerView) first.findViewById(R.id.rvColorList)).getChildAt(4));
        int colour = edit.getColor(AppConstants.colorPalette[4]);
        enterText(first, "Wg");
        Sticker styled = edit.stickerView.getCurrentSticker();
        assertTrue("40 sp", styled.getHeight() > 40);

        // The second dialog opens in the colour chosen in the first, because the choices are kept
        // in DialogUtils statics.
        Dialog second = openTextDialog(edit);
        assertEquals(colour, ((EditText) second.findViewById(R.id.edtEditableTextView)).getCurrentTextColor());
        enterText(second, "Wg");
        Sticker next = edit.stickerView.getCurrentSticker();
        // The same text "Wg" at equal widths shows that bold, italic and the font all carried
        // over.
        assertEquals("same bold italic font", styled.getWidth(), next.getWidth());
        // The first sticker is removed, so any pixel of exactly that colour must come from the
        // second sticker.
        edit.stickerView.remove(styled);
        assertTrue("drawn in the colour", inked(drawn(edit.stickerView), p -> p == colour));

        // Tapping bold and italic again turns them off, so the third sticker's width must differ.
        click(openTextDialog(edit).findViewById(R.id.llTextBold));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llTextItalic));
        enterText(ShadowDialog.getLatestDialog(), "Wg");
        assertTrue("regular font differs", edit.stickerView.getCurrentSticker().getWidth() != styled.getWidth());
    }

    @Test
    public void filtersKeepOrDiscard() throws Exception {
        EditActivity plain = openEditor();
        click(plain.findViewById(R.id.ivNext));
        // With no filter tried, close leaves at once without asking.
        click(plain.findViewById(R.id.ivClose));
        assertTrue("no filter tried: back leaves at once", plain.isFinishing());

        EditActivity edit = openEditor();
        click(edit.findViewById(R.id.ivNext));
        applyFilter(edit, MONO);
        click(edit.findViewById(R.id.ivNextToEdit));
        int mono = shown(edit);
        assertGrey(mono);
        applyFilter(edit, BRIGHT);
        // Bright is only previewed: its red must rise more than 20 above the kept Mono, and cancel
        // must bring back exactly the Mono pixel.
        waitFor(() -> Color.red(shown(edit)) > Color.red(mono) + 20);
        click(edit.findViewById(R.id.ivCancelFilter));
        waitFor(() -> shown(edit) == mono);
        applyFilter(edit, PUNCH);
        click(edit.findViewById(R.id.ivNextToEdit));
        int stacked = shown(edit);
        assertGrey(stacked);
        // Punch is applied on top of the kept Mono rather than the original, so the pixel stays
        // grey and its red drops by more than 5.
        assertTrue("Punch on the kept Mono", Color.red(stacked) < Color.red(mono) - 5);

        click(edit.findViewById(R.id.ivClose));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Once a filter has been kept, close asks first: No dismisses the dialog and stays, and
        // Yes then finishes the editor.
        click(ask.findViewById(R.id.cvNo));
        assertFalse(ask.isShowing());
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.ivClose));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aFilterAppliesAgainAfterCancelAndOnTheNextPicture() throws Exception {
        EditActivity edit = openEditor();
        click(edit.findViewById(R.id.ivNext));
        applyFilter(edit, MONO);
        click(edit.findViewById(R.id.ivCancelFilter));
        // After cancel, the left half must be red again (red more than 50 above blue) before Mono
        // is tried a second time.
        waitFor(() -> Color.red(shown(edit)) > Color.blue(shown(edit)) + 50);
        applyFilter(edit, MONO);
        assertGrey(shown(edit));

        // A second editor must also apply Mono, so no state left by the first blocks filtering.
        EditActivity next = openEditor();
        click(next.findViewById(R.id.ivNext));
        applyFilter(next, MONO);
        assertGrey(shown(next));
    }

    @Test
    public void confirmingWithNoFilterKeepsThePictureAndTheFilters() throws Exception {
        EditActivity edit = openEditor();
        click(edit.findViewById(R.id.ivNext));
        int before = shown(edit);
        click(edit.findViewById(R.id.ivFilters));
        // Confirming with no thumbnail tapped must leave the pixel unchanged, and filters must
        // still work afterwards.
        click(edit.findViewById(R.id.ivNextToEdit));
        assertEquals(before, shown(edit));
        applyFilter(edit, MONO);
        assertGrey(shown(edit));
    }

    @Test
    public void aspectRatioButtonsResizeThePicture() throws Exception {
        Intent intent = new Intent().putExtra(AppConstants.saveImageFilePathKey, frame().getPath());
        SaveImageActivity save = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
        waitFor(() -> save.ivView.getDrawable() != null);
        // Each pair is a ratio button and the image view height it sets while the width stays 320;
        // for example 9:16 gives 320 × 9 / 16 = 180 and 3:4 gives 240.
        int[][] expected = {{R.id.tv1_1Ratio, 320}, {R.id.tv9_16Ratio, 180}, {R.id.tv2_3Ratio, 211},
                {R.id.tv1_2Ratio, 160}, {R.id.tv3_4Ratio, 240}, {R.id.tvNone, 406}};
        for (int[] ratio : expected) {
            click(save.findViewById(ratio[0]));
            assertEquals(320, save.ivView.getLayoutParams().width);
            assertEquals(ratio[1], save.ivView.getLayoutParams().height);
        }
    }

    @Test
    public void shareScreenSharesThePictureOrSaysTheAppIsMissing() throws Exception {
        // The picture goes into the images folder because the provider URI expected below is built
        // from that folder's path.
        File picture = new File(AppConstants.slophiesImagesDir, "shared.jpg");
        picture.getParentFile().mkdirs();
        frame().renameTo(picture);
        Intent intent = new Intent().putExtra(AppConstants.saveImageFilePathKey, picture.getPath())
                .putExtra("videoFilePath", (String) null);
        FinalShareVideoActivity share = Robolectric.buildActivity(FinalShareVideoActivity.class, intent).setup().get();

        // With no matching app installed, the tap starts nothing and only shows a toast.
        click(share.findViewById(R.id.ivFaceBook));
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("This application is not installed", ShadowToast.getTextOfLatestToast());

        // Registering an activity with a MAIN/LAUNCHER filter for the com.whatsapp package makes
        // that app count as installed. The send intent is then aimed at that package and carries
        // the file through the provider.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        click(share.findViewById(R.id.ivWhatsApp));
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("a picture", "image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sg.mivonex.provider/slophies/SlophiesImages/shared.jpg", stream.toString());

        // The more button sends with no package set, leaving the choice of app to the system.
        click(share.findViewById(R.id.ivMore));
        send = shadowOf(share).getNextStartedActivity();
        assertNull(send.getPackage());
        assertEquals("image/jpeg", send.getType());

        // Home starts VideoSlowMoActivity and finishes the share screen.
        click(share.findViewById(R.id.ivHome));
        assertEquals(VideoSlowMoActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    /** A 320x240 JPEG: red left half, blue right half. */
    private static File frame() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The whole bitmap is filled blue first; the clip then limits the red fill to x 0 to 160.
        canvas.drawColor(Color.rgb(30, 60, 200));
        canvas.clipRect(0, 0, 160, 240);
        canvas.drawColor(Color.rgb(200, 60, 30));
        File file = new File(Environment.getExternalStorageDirectory(), "frame" + SystemClock.uptimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 only keeps colours close, which is why the checks use thresholds
            // instead of exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static EditActivity openEditor() throws Exception {
        Intent intent = new Intent().putExtra(AppConstants.saveImageFilePathKey, frame().getPath());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The rotate-and-next bar becoming visible marks the picture as loaded and the editor as
        // ready.
        waitFor(() -> edit.rlRotateAndNext.getVisibility() == View.VISIBLE);
        return edit;
    }

    private static void applyFilter(EditActivity edit, int position) throws Exception {
        click(edit.findViewById(R.id.ivFilters));
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // position must be on screen once the filter list opens.
        click(edit.rvThumbnails.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumbnail));
        // The progress card hides when the filter has finished.
        waitFor(() -> edit.cvProgress.getVisibility() == View.GONE);
    }

    private static Dialog openTextDialog(EditActivity edit) {
        click(edit.findViewById(R.id.ivText));
        return ShadowDialog.getLatestDialog();
    }

    private static void enterText(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edtEditableTextView)).setText(text);
        // The text is set in one step, then OK confirms it the way a user would.
        click(dialog.findViewById(R.id.btnOk));
    }

    /** Two taps on the middle of the sticker view, where a new sticker sits. */
    private static void doubleTap(EditActivity edit) {
        // The taps land at the view's centre, where a new sticker is placed.
        float x = edit.stickerView.getWidth() / 2f, y = edit.stickerView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            // Both events use down time t; the second tap starts 100 ms after the first, and each
            // up comes 50 ms after its down, giving two quick taps at one point.
            edit.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, x, y, 0));
            edit.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Lets the view handle the gesture, including opening the dialog, before the caller looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean inked(Bitmap bitmap, IntPredicate ink) {
        // Reads every pixel into one array and reports whether any pixel matches the predicate; an
        // exact test such as p == colour only passes where the colour was drawn unblended.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Arrays.stream(pixels).anyMatch(ink);
    }

    /** The picture's colour a quarter across and half down the editor's image view (the frame's left half). */
    private static int shown(EditActivity edit) {
        return drawn(edit.ivView).getPixel(edit.ivView.getWidth() / 4, edit.ivView.getHeight() / 2);
    }

    private static void assertGrey(int colour) {
        String hex = Integer.toHexString(colour);
        // Grey means red, green and blue all within 12 of each other; JPEG rounding rules out
        // exact equality.
        assertTrue(hex, Math.abs(Color.red(colour) - Color.green(colour)) < 12);
        assertTrue(hex, Math.abs(Color.green(colour) - Color.blue(colour)) < 12);
    }
}
