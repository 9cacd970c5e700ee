/*
 * Shows one picture full screen, picked from the path array and index in the launching Intent,
 * along with a banner ad and an interstitial ad. The share button sends the current file to a
 * chooser as an image stream. The delete button asks for confirmation, then deletes the file,
 * starts ActivityGrid again and closes this screen.
 */
package com.fennedex.PPP.pppprofile.picture.maker.free.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Image_Activity extends Activity {

	private AdView adView;
	Bitmap bmp;
	ImageView imageview;
	/**
	 * Set once in onCreate and read by both button listeners, so sharing and deleting always act
	 * on the picture on screen.
	 */
	int photo_position;
	private String[] FilePathStrings;
	ImageView sharebtn,delbtn;
	private File fileToDelete;

	TextView text;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.view_image1);

		// Admob banner add
		adView = findViewById(R.id.adView);
		// The same request object loads both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Admob interstatial add
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.loadAd(adRequest);

		// Shows the interstitial as soon as it loads, so it can cover the picture right after the
		// screen opens.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {

				displayInterstitial();
			}
		});

		Intent intent = getIntent();
		// These keys match the extras ActivityGrid puts, which are the sorted paths and position
		// 0; the position must be a valid index into the array.
		photo_position=intent.getExtras().getInt("position");
		FilePathStrings = intent.getStringArrayExtra("filepath");

		imageview = findViewById(R.id.full_image_view);

		// decodeFile returns null for a file it cannot decode, and the view then shows no image.
		bmp = BitmapFactory.decodeFile(FilePathStrings[photo_position]);
		imageview.setImageBitmap(bmp);

		// Share Button Function
		sharebtn = findViewById(R.id.sharebutton);
		sharebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_SUBJECT, "PPP Profile photo Maker");
				share.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(new File(FilePathStrings[photo_position])));
				startActivity(Intent.createChooser(share, "Share Image via"));

			}

		});

		// Delete Button Function
		delbtn = findViewById(R.id.deletebutton);
		delbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// DeleteListener deletes the file held in this field, not its constructor argument,
				// so fileToDelete must be set before the dialog can confirm.
				fileToDelete = new File(FilePathStrings[photo_position]);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Image_Activity.this);
				alertDialogBuilder.setTitle("Delete Image");
				alertDialogBuilder
						.setMessage("Do you wan't to Delete permentely")
						.setCancelable(true)
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										dialog.cancel();
									}
								})
						.setPositiveButton("Yes", new DeleteListener(fileToDelete));
				AlertDialog alertDialog = alertDialogBuilder.create();
				// Back presses and outside taps can no longer close the dialog, because this
				// overrides the builder's earlier setCancelable(true), so only Yes or No closes
				// it.
				alertDialog.setCancelable(false);
				alertDialog.show();

			}

		});

	}

	// Interstall Adds
	public void displayInterstitial() {
		// Shows only an ad that has finished loading; otherwise it does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	// Deletes the current image and returns to the gallery
	class DeleteListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {

			fileToDelete.delete();
			// ActivityGrid lists the folder again and, if any picture is left, opens the first
			// one, so the deleted file no longer appears.
			startActivity(new Intent(getApplicationContext(), ActivityGrid.class));
			finish();
			Toast.makeText(getApplicationContext(),
					"Deleted Successfully", Toast.LENGTH_SHORT).show();

		}

		DeleteListener(File f1) {
		}
	}

}
