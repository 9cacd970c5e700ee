/*
 * Drives the gallery and viewer activities under Robolectric, using two small PNGs written to the
 * app's external pictures folder. Each viewer test builds ActivityGrid, takes the intent it starts
 * and opens Image_Activity with it, so the viewer always begins at position 0. The tests then
 * press the viewer's share, delete and back controls and check the started intents, the dialog,
 * the toast and the files on disk.
 */
package com.fennedex.PPP.pppprofile.picture.maker.free.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * pictures() sets both; x sorts first by name but is written last, so a gallery ordered by
	 * write time would fail the name-order check.
	 */
	private File x, y;

	// Starts the app and returns the intent that it launched, or null.
	private Intent startGallery() {
		return shadowOf(Robolectric.buildActivity(ActivityGrid.class).setup().get()).getNextStartedActivity();
	}

	// Writes y.png, 5 wide, then x.png, 3 wide.
	private void pictures() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// The distinct widths, 5 here and 3 for x, let a test tell from a bitmap alone which file
		// was loaded.
		ImageIO.write(new BufferedImage(5, 1, 1), "png", y = new File(dir, "y.png"));
		ImageIO.write(new BufferedImage(3, 1, 1), "png", x = new File(dir, "x.png"));
	}

	/**
	 * The viewer gets the gallery's own intent, so it sees the paths array {x, y} and position 0,
	 * which is x.
	 */
	private Image_Activity viewer() throws Exception {
		pictures();
		return Robolectric.buildActivity(Image_Activity.class, startGallery()).setup().get();
	}

	@Test
	public void startHandsOverPicturesInNameOrderOrNothing() throws Exception {
		// With no pictures written yet, the gallery must start nothing.
		assertNull(startGallery());
		pictures();
		Intent i = startGallery();
		assertEquals(Image_Activity.class.getName(), i.getComponent().getClassName());
		assertArrayEquals(new String[] {x.getPath(), y.getPath()}, i.getStringArrayExtra("filepath"));
		assertEquals(0, i.getIntExtra("position", -1));
	}

	@Test
	public void viewShowsThePictureFullScreen() throws Exception {
		Image_Activity v = viewer();
		ImageView image = v.findViewById(R.id.full_image_view);
		// Width 3 proves the picture at position 0, x.png, is the one shown.
		assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertNotEquals(0, v.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void shareOffersThePicture() throws Exception {
		Image_Activity v = viewer();
		v.findViewById(R.id.sharebutton).performClick();
		Intent chooser = shadowOf(v).getNextStartedActivity();
		// The title and the wrapped intent are where Intent.createChooser puts the share details.
		assertEquals("Share Image via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals("PPP Profile photo Maker", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.fromFile(x), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteOnlyOnYesThenReturnsToTheGallery() throws Exception {
		Image_Activity v = viewer();
		v.findViewById(R.id.deletebutton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete Image", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Dialog button handlers are delivered through the main looper, so it must be idled before
		// the file is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(x.exists());
		v.findViewById(R.id.deletebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(x.exists());
		// After Yes, the viewer goes back to the gallery and closes itself.
		assertEquals(ActivityGrid.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
		assertTrue(v.isFinishing());
		assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
		// A fresh gallery lists only y, so the list is read again from disk.
		assertArrayEquals(new String[] {y.getPath()}, startGallery().getStringArrayExtra("filepath"));
	}

	@Test
	public void backFinishesTheViewer() throws Exception {
		Image_Activity v = viewer();
		v.onBackPressed();
		assertTrue(v.isFinishing());
	}
}
