/*
 * Runs the picture editor: it reads the cropped picture whose Uri NetworkUtil holds, shows it
 * through a mirror, 3D shape or color effect view in imageContainer, and lets the user place
 * stickers and text images in stickerContainer. The bottom bar and three option buttons swap the
 * adapter of one horizontal option strip, and a single item listener checks which adapter class is
 * set to decide whether a tap builds a mirror view, builds a 3D shape view or filters a new
 * bitmap. originalBitmap stays as loaded, workingBitmap holds the latest filtered copy, and
 * currentEffectView holds the view that an effect choice updates. Saving writes the upper layout's
 * drawing cache as a PNG file, records its path and Uri in NetworkUtil, asks the media scanner to
 * index it and then opens the creations screen.
 */
package nortetec.mirrorcamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.effects.Effects;
import com.google.android.gms.ads.AdView;
import com.roughike.bottombar.BottomBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Random;

import nortetec.mirrorcamera.R.id;
import nortetec.mirrorcamera.mirrors.MR1;
import nortetec.mirrorcamera.mirrors.MR10;
import nortetec.mirrorcamera.mirrors.MR11;
import nortetec.mirrorcamera.mirrors.MR12;
import nortetec.mirrorcamera.mirrors.MR13;
import nortetec.mirrorcamera.mirrors.MR15;
import nortetec.mirrorcamera.mirrors.MR16;
import nortetec.mirrorcamera.mirrors.MR17;
import nortetec.mirrorcamera.mirrors.MR2;
import nortetec.mirrorcamera.mirrors.MR3;
import nortetec.mirrorcamera.mirrors.MR4;
import nortetec.mirrorcamera.mirrors.MR9;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M1;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M10;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M12;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M2;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M3;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M4;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M5;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M6;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M7;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M8;
import nortetec.mirrorcamera.threeD_mirror.Shapes_M9;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.EffectAdapter;
import unnamed.InterstitialAd;
import unnamed.MirrorAdapter;
import unnamed.NetworkUtil;
import unnamed.OnStickerClickListener;
import unnamed.OnTabSelectListener;
import unnamed.StickerAdapter;
import unnamed.TextSticker;
import unnamed.ThreeDAdapter;

/**
 * Editing screen for the image at NetworkUtil.croppedImageUri. The current mirror, effect or 3D
 * view lives in imageContainer, stickers and text images live in stickerContainer, and saving
 * captures rlImageViewUpperForActivityMain as drawn.
 */
public class MainActivity
  extends Activity
  implements OnStickerClickListener
{
  /**
   * Raw result of reading the cropped picture; it stays null when the read fails, which onCreate
   * treats as a missing image.
   */
  private Bitmap loadedBitmap;
  /**
   * Passed unchanged to every mirror view constructor; nothing in this class assigns it, so it
   * keeps whatever value it gets elsewhere or the int default.
   */
  int mirrorType;
  /**
   * Unfiltered base picture. Every effect works on a fresh ARGB_8888 copy of it, so effects
   * replace one another instead of stacking.
   */
  Bitmap originalBitmap;
  RelativeLayout imageContainer;
  /**
   * Picture handed to new mirror and 3D views. After an effect choice it is the filtered copy, so
   * a mirror picked later shows the last chosen effect.
   */
  Bitmap workingBitmap;
  /**
   * Single option strip whose current adapter class decides what a tap does in setOptionListener.
   */
  HorizontalListView optionsList;
  int displayWidth;
  private ViewGroup stickerParent;
  private Gallery emojiGallery;
  /**
   * Last value given to refreshEffectView. The 3D path passes it straight back in, so it starts at
   * 0 and only changes through that call.
   */
  int shapeIndex;
  private Drawable stickerDrawable;
  private ImageView saveButton;
  private RelativeLayout stickerContainer;
  LinearLayout nextLayout;
  ImageView backButton;
  /**
   * Id of the option button for the current mode (mirror, 3D or effect). The tab listener stores
   * the button ids, not the tab ids, so both paths leave the same value.
   */
  public int selectedTab;
  /**
   * View built by the latest mirror or 3D choice; updateEffect reflects on its class, and the 3D
   * path re-adds it to imageContainer.
   */
  View currentEffectView;
  private RelativeLayout upperImageLayout;
  /**
   * Handles the three option buttons the same way the bottom bar tabs do, except that it leaves
   * sticker controls as they are. Any other id falls to default and changes nothing.
   */
  View.OnClickListener optionClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      System.gc();
      switch (v.getId())
      {
      case R.id.ivEffectForActivityMain:
        selectedTab = R.id.ivEffectForActivityMain;
        showEffectOptions();
        optionsList.setVisibility(View.VISIBLE);
        emojiGallery.setVisibility(View.GONE);
        break;
      case R.id.ivMirrorForActivityMain:
        selectedTab = R.id.ivMirrorForActivityMain;
        showMirrorOptions();
        optionsList.setVisibility(View.VISIBLE);
        emojiGallery.setVisibility(View.GONE);
        break;
      case R.id.ivThreeDForActivityMain:
        selectedTab = R.id.ivThreeDForActivityMain;
        showThreeDOptions();
        optionsList.setVisibility(View.VISIBLE);
        emojiGallery.setVisibility(View.GONE);
        break;
      default:
        break;
      }
    }
  };
  
  /**
   * Inclusive on both ends: nextInt(max - min + 1) yields 0..max-min, and adding min shifts the
   * range. For (100, 500000) that is nextInt(499901) plus 100, so 100 through 500000. A new Random
   * is made per call, and two calls can return the same number. A max below min gives a
   * non-positive bound, which nextInt rejects with IllegalArgumentException.
   */
  public static int randomInRange(int min, int max)
  {
    return new Random().nextInt(max - min + 1) + min;
  }
  
  // Calls the static Update(Bitmap) of the current effect view
  private void updateEffect(Bitmap bmp)
  {
    try
    {
      // getMethod finds only a public Update(Bitmap), and invoke with a null receiver works only
      // when that method is static. Any failure, including a view class without such a method or a
      // null currentEffectView, is printed and swallowed, leaving workingBitmap changed but the
      // shown view as it was.
      Method update = currentEffectView.getClass().getMethod("Update", Bitmap.class);
      update.invoke(null, bmp);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private void loadImageFromUri()
  {
    Uri selectedImage = NetworkUtil.croppedImageUri;
    // Load the selected image
    try 
    {
    	// If the read throws, the exception is only printed and loadedBitmap keeps its previous
    	// value, null on first use, which onCreate checks right after this method.
    	loadedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
    }
    catch (IOException e)
    {
    	e.printStackTrace();
    }
    
    // All three bitmap fields point at the same object here; effects never draw on it because they
    // copy originalBitmap first.
    workingBitmap = loadedBitmap;
    originalBitmap = workingBitmap;
    // Starts the strip on the mirror list, matching the MR1 view that initDefaultEffect shows
    // next.
    optionsList.setAdapter(new MirrorAdapter(MainActivity.this));
    optionsList.setDividerWidth(2);
  }
  
  private void initViews()
  {
	   Display display = getWindowManager().getDefaultDisplay(); 
	    displayWidth= display.getWidth();
    // These lookups need the layout set by setContentView in onCreate; called earlier,
    // findViewById would return null.
    imageContainer = ((RelativeLayout)findViewById(id.rlImageViewForActivityMain));
    optionsList = ((HorizontalListView)findViewById(id.hrzViewForActivityMain));
    nextLayout = ((LinearLayout)findViewById(id.llNextForActivityMain));
    stickerContainer = ((RelativeLayout)findViewById(id.textimg));
    backButton = ((ImageView)findViewById(id.back1));
    saveButton = ((ImageView)findViewById(id.save));
    upperImageLayout = ((RelativeLayout)findViewById(id.rlImageViewUpperForActivityMain));
    findViewById(id.ivMirrorForActivityMain).setOnClickListener(optionClickListener);
    findViewById(id.ivThreeDForActivityMain).setOnClickListener(optionClickListener);
    findViewById(id.ivEffectForActivityMain).setOnClickListener(optionClickListener);
    // A tap on the picture that no sticker takes clears every sticker's controls.
    stickerContainer.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        onStickerClick(v.getId());
      }
    });
    saveButton.setOnClickListener(new View.OnClickListener() 
    {
      public void onClick(View v)
      {
    	// Reset the sticker controls before saving
    	  showStickerControls();
    	// Save the image; a failed save stays in the editor
    	if (!saveImage()) return;
    	// Open the creations screen
        Intent intent = new Intent(getApplicationContext(), MyCreationActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a MyCreationActivity already in the task and closes the
        // activities above it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	InterstitialAd interstitial = new InterstitialAd(MainActivity.this);
    	interstitial.setAdUnitId(NetworkUtil.interstitialAdUnitId);
      	AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_HASHED_TEST_DEVICE_ID").addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
      	interstitial.loadAd(adRequest);
      	// The ad is shown at once only if isLoaded already reports true; otherwise onAdLoaded
      	// shows it if and when it arrives. Either way startActivity below runs without waiting,
      	// and the empty onAdFailedToLoad means a failed load just opens the screen with no ad.
      	if(interstitial.isLoaded()) 
      	{
      		interstitial.show();
      	}
      	interstitial.setAdListener(new AdListener()
      	{ 
      		  @Override
      		public void onAdLoaded() 
      		{ 
      			if(interstitial.isLoaded()) 
      			{ 
      				interstitial.show(); 
      			} 
      		} 
      		@Override 
      		public void onAdFailedToLoad(int errorCode) 
      		{ 	
      			
      		} 
      		});
        // Sticker controls are reset a second time before leaving; saveImage already ran after the
        // first reset, so this call does not change the written file.
        MainActivity.this.showStickerControls();
        MainActivity.this.startActivity(intent);
      }
    });
    // Gallery items come from NetworkUtil.stickerResIds, the same array StickerItemClickListener
    // indexes by position, so tap positions map straight to resource ids.
    emojiGallery = ((Gallery)findViewById(id.gview_Emogies));
    emojiGallery.setAdapter(new StickerAdapter(this, NetworkUtil.stickerResIds));
    emojiGallery.setOnItemClickListener(new MainActivity.StickerItemClickListener());
    backButton.setOnClickListener(new View.OnClickListener() 
    { 
      public void onClick(View v) 
      {
        // The on-screen back arrow returns to Splash with CLEAR_TOP, unlike the system back key,
        // which onBackPressed maps to finish.
        Intent intent = new Intent(getApplicationContext(), Splash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });
    // TextActivity calls this static listener with the finished text image, which is how text
    // returns to this editor; each call also hands TextSticker a delete listener bound to this
    // activity's stickerContainer.
    TextActivity.setOnTextImageListener(new TextActivity.OnTextImageListener() 
    {
      public void onTextImage(ImageView view)
      {
        new TextSticker();
        TextSticker.setOnDeleteListener(new TextSticker.OnDeleteListener() 
        {
          public void onDelete(int position)
          {
            // Deletion matches view ids against the position argument, among ImageView children
            // only. Removal waits for the dialog, so the loop finishes before any child is removed
            // and the indexes stay valid; every matching child gets its own dialog.
            int i = 0;
            while (i < stickerContainer.getChildCount())
            {
              if ((stickerContainer.getChildAt(i) instanceof ImageView))
              {
                View pendingRemoval = stickerContainer.getChildAt(i);
                if (pendingRemoval.getId() == position)
                {
                  System.out.println("OK");
                  deleteitemFromview(pendingRemoval);
                }
              }
              i += 1;
            }
          }
        });
        // The text image joins stickerContainer, so the delete search above and the sticker reset
        // loop both see it.
        stickerContainer.addView(view);
      }
    });
  }
  
  private void initDefaultEffect()
  {
    // The item listener must be set before the first tap on the strip. It reads the adapter class
    // on each tap, so later adapter swaps need no new listener.
    setOptionListener(optionsList);
    // The constructor adds the view to the container, as on the option handlers' path below.
    currentEffectView = new MR1(workingBitmap, MainActivity.this, mirrorType, imageContainer);
    imageContainer.invalidate();
  }
  
  private boolean saveImage()
  {
    // Enabling the cache makes getDrawingCache render the layout as it stands now; the finally
    // block turns it off again whether or not the write worked.
    upperImageLayout.setDrawingCacheEnabled(true);
    NetworkUtil.savedBitmap = upperImageLayout.getDrawingCache();
    // Files go to the external storage root under NetworkUtil.folderName. mkdirs also returns
    // false when the folder already exists, and its result is not checked. A folder that cannot be
    // created shows up as an exception in the write below, which is told to the user.
    File saveDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/" + NetworkUtil.folderName);
    saveDirectory.mkdirs();
    // The name carries the current millisecond time, so each save makes a new file and the
    // exists/delete step matters only when two saves land in the same millisecond.
    File saveFile = new File(saveDirectory, "Alpha " + System.currentTimeMillis() + ".png");
    // savedImagePath keeps the plain path; savedImageUri starts as a parse of that path with no
    // scheme and is replaced by a file Uri only after a successful write.
    NetworkUtil.savedImagePath = saveFile.getPath();
    NetworkUtil.savedImageUri = Uri.parse(NetworkUtil.savedImagePath);
    if (saveFile.exists()) {
      saveFile.delete();
    }
    try
    {
      if (!saveFile.exists()) {
        saveFile.createNewFile();
      }
      // try-with-resources closes the stream even when compress throws. PNG is lossless, so the
      // quality value 80 has no effect on the output.
      try (FileOutputStream out = new FileOutputStream(saveFile)) {
        NetworkUtil.savedBitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
      }
      Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
      // Returning false keeps the user in the editor; NetworkUtil.savedImagePath still names the
      // file that was not written.
      return false;
    }
    finally
    {
      upperImageLayout.setDrawingCacheEnabled(false);
    }
    // The scanner broadcast with the file Uri lets MediaStore and gallery apps list the new
    // picture.
    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
    NetworkUtil.savedImageUri = Uri.fromFile(new File(NetworkUtil.savedImagePath));
    intent.setData(NetworkUtil.savedImageUri);
    sendBroadcast(intent);
    return true;
  }
  
  private void showMirrorOptions()
  {
    // Mirror list with divider width 2, the same strip setup loadImageFromUri uses.
    optionsList.setAdapter(new MirrorAdapter(getApplicationContext()));
    optionsList.setDividerWidth(2);
    System.gc();
    imageContainer.invalidate();
  }
  
  private void showEffectOptions()
  {
    // Only the strip changes here; the current view and workingBitmap stay until an effect item is
    // tapped.
    optionsList.setAdapter(new EffectAdapter(MainActivity.this));
    optionsList.setDividerWidth(12);
  }
  
  private void showThreeDOptions()
  {
	  
    // 3D list with divider width 22; as with mirrors, the old view stays until an item is tapped.
    optionsList.setAdapter(new ThreeDAdapter(getApplicationContext()));
    optionsList.setDividerWidth(22);
    System.gc();
    imageContainer.invalidate();
  }
  
  public void showStickerControls()
  {
    // Index walk over getChildCount that passes true to every StickerImageView and skips other
    // view types; an empty container does nothing.
    int i = 0;
    for (;;)
    {
      if (i >= stickerContainer.getChildCount()) {
        break;
      }
      if ((stickerContainer.getChildAt(i) instanceof StickerImageView))
      {
        StickerImageView view = (StickerImageView)stickerContainer.getChildAt(i);
        view.setControlsVisibility(true);
      }
      i++;
    }
  }
  
  /**
   * The id is ignored: any click reported to the activity resets all stickers alike.
   */
  @Override
  public void onStickerClick(int id)
  {
    showStickerControls();
  }
  
  @Override
  public void onBackPressed()
  {
    // Closes this activity outright rather than going to Splash as the on-screen back arrow does.
    finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // requestWindowFeature has to come before setContentView, since Android rejects window
    // features once content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    
   // The banner is built and loaded only when NetworkUtil reports a network; offline, the adView
   // container stays empty.
   if (NetworkUtil.isNetworkAvailable(this)) 
   {

   	AdView adView = new AdView(this); 
   	adView.setAdSize(AdSize.g); 
   	adView.setAdUnitId(NetworkUtil.bannerAdUnitId);
   	
   	
   	RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
   	adContainer.addView(adView);
   	adView.loadAd(new AdRequest.Builder().build());
    }
    
    // initViews must run before loadImageFromUri, which sets an adapter on the optionsList that
    // initViews looks up.
    initViews();
    loadImageFromUri();
    // A crop that can't be read as a picture ends the editor.
    if (originalBitmap == null)
    {
      Toast.makeText(getApplicationContext(), "Impossible to find image.", Toast.LENGTH_LONG).show();
      finish();
      return;
    }
    // Runs only after the null check, since MR1 is built from workingBitmap.
    initDefaultEffect();
    ((BottomBar)findViewById(id.bottomBar)).setOnTabSelectListener(new OnTabSelectListener()
    {
      // Each mode tab stores the matching option button id in selectedTab and then does what that
      // button's handler does, plus a sticker control reset. Tab ids that match no branch change
      // nothing.
      public void onTabSelected(int tabId)
      {
        if (tabId == id.llMirrorForActivityMain)
        {
          selectedTab = id.ivMirrorForActivityMain;
          showMirrorOptions();
          optionsList.setVisibility(View.VISIBLE);
          emojiGallery.setVisibility(View.GONE);
          MainActivity.this.showStickerControls();
        }
        else if (tabId == id.llThreeDLLForActivityMain)
        {
          selectedTab = id.ivThreeDForActivityMain;
          showThreeDOptions();
          optionsList.setVisibility(View.VISIBLE);
          emojiGallery.setVisibility(View.GONE);
          MainActivity.this.showStickerControls();
        }
        else if (tabId == id.llEffectForActivityMain)
        {
          selectedTab = id.ivEffectForActivityMain;
          showEffectOptions();
          optionsList.setVisibility(View.VISIBLE);
          emojiGallery.setVisibility(View.GONE);
          MainActivity.this.showStickerControls();
        }
        else if (tabId == id.sticker)
        {
          // The sticker tab hides the option strip and shows the emoji gallery; the three mode
          // tabs do the reverse.
          emojiGallery.setVisibility(View.VISIBLE);
          optionsList.setVisibility(View.GONE);
          MainActivity.this.showStickerControls();
        }
        else if (tabId == id.text)
        {
          MainActivity.this.showStickerControls();
          // Opens the text editor; the finished text image comes back through the static listener
          // registered in initViews, not through an activity result.
          Intent intent = new Intent(getApplicationContext(), TextActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        }
      }
    });
  }
  
  // Applies the mirror, effect or 3D shape chosen in the option list
  public void setOptionListener(HorizontalListView horizontalListView)
  {
	  horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	  {
	    public void onItemClick(AdapterView<?> parent, View view,int position, long id)
	    {
	      // Dispatch compares exact adapter classes, so a subclass of any of the three adapters
	      // would match no branch and a tap would do nothing.
	      if (horizontalListView.getAdapter().getClass() == MirrorAdapter.class)
	      {
	        // The old mirror or 3D view is cleared before the new one is built; each constructor
	        // gets imageContainer and adds itself, as MR1 does in initDefaultEffect. A position
	        // outside 0..11 hits the empty default and leaves the container empty.
	        imageContainer.removeAllViews();
	        imageContainer.invalidate();
	       
	        imageContainer.refreshDrawableState();
	        // Positions 0 to 3 build MR1 to MR4, then 4 to 11 build MR9, MR10, MR11, MR12, MR13,
	        // MR15, MR16 and MR17, so list positions do not equal class numbers; position 4, for
	        // example, is MR9.
	        switch (position)
	        {
	        default: 
	          break;
	        case 0:
	          System.gc();
	          currentEffectView = new MR1(workingBitmap, MainActivity.this, mirrorType, imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 1:
	          System.gc();
	          currentEffectView = new MR2(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 2:
	          System.gc();
	          currentEffectView = new MR3(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 3:
	          System.gc();
	          currentEffectView = new MR4(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 4:
	          System.gc();
	          currentEffectView = new MR9(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 5:
	          System.gc();
	          currentEffectView = new MR10(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 6:
	          System.gc();
	          currentEffectView = new MR11(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 7:
	          System.gc();
	          currentEffectView = new MR12(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 8:
	          System.gc();
	          currentEffectView = new MR13(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          
	          imageContainer.invalidate();
	          break;
	        case 9:
	          System.gc();
	          currentEffectView = new MR15(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        case 10:
	          System.gc();
	          currentEffectView = new MR16(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          
	          imageContainer.invalidate();
	          break;
	        case 11:
	          System.gc();
	          currentEffectView.refreshDrawableState();
	          currentEffectView = new MR17(workingBitmap, MainActivity.this,mirrorType,imageContainer);
	          imageContainer.invalidate();
	          break;
	        }
	      }
	      else if (horizontalListView.getAdapter().getClass() == EffectAdapter.class)
	      {
	        // Each choice filters a fresh mutable ARGB_8888 copy of originalBitmap and pushes it
	        // to the current view through updateEffect. Position 0 and any position past 14 fall
	        // to default, which pushes an unfiltered copy; picking sepia (2) then tint (4) gives
	        // tint on the original, not on the sepia result.
	        switch (position)
	        {
	        default: 
	          workingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
	          updateEffect(workingBitmap);
	          break;
	        case 1: 
	          workingBitmap = Effects.getApplySaturatedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 2: 
	          workingBitmap = Effects.getSepiaBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 3: 
	          workingBitmap = Effects.getGammaFilter(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 4: 
	          // Positions 4 to 6 share getTintBmp and differ only in its float argument; 7 and 8
	          // share getBooostBmp with different argument triples.
	          workingBitmap = Effects.getTintBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), 27.0F);
	          updateEffect(workingBitmap);
	          break;
	        case 5: 
	          System.gc();
	          workingBitmap = Effects.getTintBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), 164.0F);
	          updateEffect(workingBitmap);
	          break;
	        case 6: 
	          System.gc();
	          workingBitmap = Effects.getTintBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), 193.0F);
	          updateEffect(workingBitmap);
	          break;
	        case 7: 
	          System.gc();
	          workingBitmap = Effects.getBooostBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), -0.6F, 0.4F, 3.4F);
	          updateEffect(workingBitmap);
	          break;
	        case 8: 
	          System.gc();
	          workingBitmap = Effects.getBooostBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), 0.4F, 0.4F, 1.4F);
	          updateEffect(workingBitmap);
	          break;
	        case 9: 
	          System.gc();
	          workingBitmap = Effects.getFirstBlendedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 10: 
	          System.gc();
	          workingBitmap = Effects.getSecBlendedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 11: 
	          System.gc();
	          workingBitmap = Effects.getThirdBlendedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 12: 
	          System.gc();
	          workingBitmap = Effects.getFourthBlendedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 13: 
	          System.gc();
	          workingBitmap = Effects.getFifthBlendedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	          break;
	        case 14: 
	          System.gc();
	          workingBitmap = Effects.getSixthBlendedBmp(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
	          updateEffect(workingBitmap);
	        }
	      }
	      else if (horizontalListView.getAdapter().getClass() == ThreeDAdapter.class)
	      {
	        imageContainer.removeAllViews();
	        imageContainer.invalidate();
	        imageContainer.refreshDrawableState();
	        // Full-size params go to Shapes_M1 through Shapes_M8; Shapes_M9, Shapes_M10 and
	        // Shapes_M12 take the activity, container and bitmap in a different order and no
	        // params.
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        RelativeLayout imageLayout = (RelativeLayout) findViewById(R.id.rlImageViewUpperForActivityMain);
	        // Below 12, refreshEffectView re-adds the old view with the stored shapeIndex; 12 and
	        // up runs the same steps inline. Either way the switch below clears the container
	        // again before building the new shape, so only the new view remains.
	        if (position < 12) {
	          refreshEffectView(shapeIndex);
	        } else {
	          imageContainer.removeView(MainActivity.this.currentEffectView);
	          imageContainer.addView(currentEffectView);
	          imageContainer.refreshDrawableState();
	          imageContainer.invalidate();
	          imageLayout.refreshDrawableState();
	          imageLayout.invalidate();
	        }
	        switch (position)
	        {
	        // Default covers position 0 and any position from 11 up, all of which build Shapes_M1.
	        // The order skips M11: positions 8, 9 and 10 build M9, M10 and M12.
	        default: 
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M1(workingBitmap, MainActivity.this, imageContainer,params);
	          break;
	        case 1:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M2(workingBitmap, MainActivity.this, imageContainer,params);
	          break; 
	        case 2:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M3(workingBitmap, MainActivity.this, imageContainer,params);
	          break;
	        case 3:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M4(workingBitmap, MainActivity.this,imageContainer,params);
	          break;
	        case 4:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M5(workingBitmap, MainActivity.this,imageContainer,params);
	          break;

	        case 5:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M6(workingBitmap, MainActivity.this,imageContainer,params);
	          break;
	        case 6:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M7(workingBitmap, MainActivity.this,imageContainer,params);
	          break;
	        case 7:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M8(workingBitmap, MainActivity.this,imageContainer,params);
	          break;
	        case 8:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M9(MainActivity.this, imageContainer,workingBitmap);
	          break;
	        case 9:
	          imageContainer.removeAllViews();
	          System.gc();
	         currentEffectView = new Shapes_M10(MainActivity.this, imageContainer,workingBitmap);
	          break;
	        case 10:
	          imageContainer.removeAllViews();
	          System.gc();
	          currentEffectView = new Shapes_M12(MainActivity.this, imageContainer,workingBitmap);
	          break;
	        }


	      }
	    }
	  });
  }
  
  /**
   * Stores the index and then, whatever its value, takes currentEffectView out of imageContainer,
   * adds it back and asks both the container and the upper layout to redraw; every case, the
   * default included, runs the same six steps.
   */
  void refreshEffectView(int shapeIndex)
  {
    RelativeLayout imageLayout = (RelativeLayout)findViewById(R.id.rlImageViewUpperForActivityMain);
    this.shapeIndex = shapeIndex;
    switch (shapeIndex)
    {
    default: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 1: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 2: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 3: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 4: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 5: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 6: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 7: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 8: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 9: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
      break;
    case 10: 
      imageContainer.removeView(currentEffectView);
      imageContainer.addView(currentEffectView);
      imageContainer.refreshDrawableState();
      imageContainer.invalidate();
      imageLayout.refreshDrawableState();
      imageLayout.invalidate();
    }
  }
  
  public void deleteitemFromview(final View pendingRemoval)
  {
    // The button placed as positive is labelled No and only dismisses, while the negative button
    // is labelled YES and removes the view from stickerContainer; keep each label paired with its
    // action when editing.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Are you sure to Delete ?");
    builder.setPositiveButton("No", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
      }
    });
    builder.setNegativeButton("YES", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        stickerContainer.removeView(pendingRemoval);
      }
    });
    builder.create().show();
  }
  
  /**
   * This and the next three lifecycle overrides only call through to Activity.
   */
  public void onPause()
  {
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
  }
  
  public void onStart()
  {
    super.onStart();
  }
  
  public void onStop()
  {
    super.onStop();
  }
  
  /**
   * Adds a new sticker for each gallery tap and gives it a click handler that sets that sticker
   * apart from the others.
   */
  class StickerItemClickListener
    implements AdapterView.OnItemClickListener
  {
    public StickerItemClickListener() {}
    
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
      // position indexes stickerResIds directly; the gallery adapter is built on the same array,
      // so positions stay in range.
      stickerDrawable = getResources().getDrawable(NetworkUtil.stickerResIds[position]);
      StickerImageView stickerView = new StickerImageView(MainActivity.this);
      stickerView.setImageDrawable(stickerDrawable);
      stickerParent = ((ViewGroup)stickerView.getParent());
      // The random id, 100 to 500000 as traced in randomInRange, is what the click handler below
      // compares against; two stickers can draw the same id, and then a click on one treats both
      // as clicked.
      stickerView.setId(MainActivity.randomInRange(100, 500000));
      stickerContainer.addView(stickerView);
      // On a click, the sticker whose id matches gets false and every other StickerImageView gets
      // true, the value showStickerControls gives all of them, so the clicked sticker is the only
      // one set apart.
      stickerView.setClick(new OnStickerClickListener()
      {
        public void onStickerClick(int id)
        {
          int i = 0;
          for (;;)
          {
            if (i >= stickerContainer.getChildCount()) {
              break;
            }
            if ((stickerContainer.getChildAt(i) instanceof StickerImageView))
            {
              View child = stickerContainer.getChildAt(i);
              if (child.getId() == id) {
                ((StickerImageView)child).setControlsVisibility(false);
              } else {
                ((StickerImageView)child).setControlsVisibility(true);
              }
            }
            i++;
          }
        }
      });

    }
  }
}
