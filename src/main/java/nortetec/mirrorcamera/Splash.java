/*
 * Runs the launcher screen: a nine-button boom menu whose first three buttons pick a gallery image
 * for cropping, open the market link and open MyCreationActivity, and whose last six open links of
 * apps fetched as JSON. onCreate calls loadData, which starts LoadAppsTask when online, registers
 * NetworkReceiver and runs the one-time tracking check; prepareButtons then fills default icons
 * and labels, and setupBoomMenu builds the menu from them. LoadAppsTask refills the static lists
 * in the background, saves them as JSON in default shared preferences and rebuilds the menu when
 * done. A picked image goes through cropImage, and the cropped URI reaches MainActivity through
 * NetworkUtil.
 */
package nortetec.mirrorcamera;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;

import jp.wasabeef.blurry.Blurry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import unnamed.ButtonPlace;
import unnamed.PiecePlace;
import unnamed.ButtonType;
import unnamed.ActionHelper;
import unnamed.AppInfo;
import unnamed.NetworkUtil;
import unnamed.OnItemClickListener;
import unnamed.BoomMenuListener;
import unnamed.DensityUtil;
import unnamed.ImageCropper;
import unnamed.JsonFetcher;
import unnamed.BaseActivity;
import unnamed.FileUtil;
import unnamed.TrackingTask;
import unnamed.AdSizes;
import unnamed.AdRequests;

public class Splash extends BaseActivity {

    /**
     * Static, so these lists outlive a single Splash instance within the process. appList holds
     * fetched items 0 to 5 in order, so menu position p (3 to 8) opens appList.get(p - 3);
     * gridList holds fetched items from index 10 on.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    public static ArrayList<AppInfo> gridList = new ArrayList<>();
    /**
     * Name of the array inside the fetched JSON object; each element is read with the four field
     * keys below.
     */
    static String dataKey = "data";
    /**
     * Set by checkFirstRun to the NetworkUtil.prefsName file, which holds the "gm" flag; this is a
     * different store from the default preferences used by saveAppList and loadAppList.
     */
    static SharedPreferences prefs;
    static SharedPreferences.Editor sharedEditor;
    static String appNameKey = "app_name";
    static String appLinkKey = "app_link";
    static String appIconKey = "app_icon";
    static String accountLinkKey = "account_link";
    /**
     * Keys under which saveAppList stores appList and gridList as JSON in the default shared
     * preferences.
     */
    public static String appListPrefKey = "applistmain";
    public static String appGridPrefKey = "appgridmain";
    /**
     * One icon per menu position, read by index in setupBoomMenu; prepareButtons and fetchAppList
     * each clear it and leave exactly nine entries.
     */
    public static ArrayList<Drawable> buttonIcons = new ArrayList<>();

    /**
     * dataLoaded turns true once a fetch returns any JSON and is reset to false offline or when
     * the network comes back; scheduleReload only fetches while it is false.
     */
    boolean startupChecked = false, dataLoaded = false;
    String appName, gmState;
    int launchCount = 0;
    /**
     * Icon bitmaps and names of fetched items 0 to 5, in order; fetchAppList copies them into menu
     * positions 3 to 8.
     */
    ArrayList<Bitmap> appIcons = new ArrayList<>();
    ArrayList<String> appNames = new ArrayList<>();
    /**
     * Labels parallel to buttonIcons at the same nine positions; an empty string marks a slot with
     * no app.
     */
    static ArrayList<String> buttonLabels = new ArrayList<>();
    BroadcastReceiver networkReceiver;
    private RelativeLayout mainLayout;
    private BoomMenuButton boomMenu;
    /**
     * Set from a picked gallery image in onActivityResult before it is cropped.
     */
    private String selectedImageUri;
    public String selectedImagePath;
    private Uri croppedUri;

    /**
     * Blocking HTTP GET that decodes the response body into a bitmap, so it has to run off the
     * main thread, as it does inside LoadAppsTask. Returns null after printing the stack trace on
     * an I/O failure, and null as well when BitmapFactory cannot decode the bytes.
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();

        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Runs the action of menu position 0 to 8; DelayedClickListener calls it 700 ms after a tap.
     * Positions 0 to 2 hand their work to an ActionHelper callback attached to a view, while 3 to
     * 8 act at once.
     */
    private void onBoomButtonClicked(int position) {

        switch (position) {

            case 0:

            //start button
                ActionHelper.attach(Splash.this, findViewById(R.id.bmb)).setColor(R.color.colorPrimary).setCallback(new ActionHelper.Callback() {
                    @Override
                    public void onAction() {

                        NetworkUtil.prepareImagePick(Splash.this);

                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        // Request code 1 sends the picked image back to onActivityResult, which
                        // passes it on to cropImage.
                        startActivityForResult(intent, 1);
                    }
                });
                break;

            case 1:

                ActionHelper.attach(Splash.this, findViewById(R.id.RL_Main)).setColor(R.color.colorPrimary).setCallback(new ActionHelper.Callback() {
                    @Override
                    public void onAction() {
                        // The market link opens only when online; a missing handler app gives a
                        // toast, and any other exception is swallowed without a message.
                        if (NetworkUtil.isOnline(Splash.this)) {

                            try {
                                Uri uri = Uri.parse(NetworkUtil.marketUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW,  uri);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {

                                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();


                                }
                            } catch (Exception e) {

                            }

                        } else {

                            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                        }


                    }
                });

                break;
            case 2:

                //mycreation
                ActionHelper.attach(Splash.this, findViewById(R.id.bmb)).setColor(R.color.colorPrimary).setCallback(new ActionHelper.Callback() {
                    @Override
                    public void onAction() {

                        NetworkUtil.prepareCreations(Splash.this);
                        startActivity(new Intent(Splash.this, MyCreationActivity.class));
                    }
                });

                break;

            case 3:

                // Positions 3 to 8 open the link of appList item position - 3, here item 0. With
                // fewer items fetched, get throws inside the try and the exception is ignored, so
                // with four items a tap on position 7 (index 4) does nothing; offline, only a
                // toast is shown.
                try {
                    if (NetworkUtil.isOnline(Splash.this)) {

                        Uri uri = Uri.parse(appList.get(0).getLink().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);

                    } else {

                        Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                break;

            case 4:

                try {
                    if (NetworkUtil.isOnline(Splash.this)) {

                        Uri uri = Uri.parse(appList.get(1).getLink().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    } else {

                        Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
                break;

            case 5:
                try {
                    if (NetworkUtil.isOnline(Splash.this)) {

                        Uri uri = Uri.parse(appList.get(2).getLink().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);

                    } else {

                        Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
                break;

            case 6:

                try {
                    if (NetworkUtil.isOnline(Splash.this)) {

                        Uri uri = Uri.parse(appList.get(3).getLink().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    } else {

                        Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }

                break;

            case 7:
                try {
                    if (NetworkUtil.isOnline(Splash.this)) {

                        Uri uri = Uri.parse(appList.get(4).getLink().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);

                    } else {

                        Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                break;

            case 8:

                try {
                    if (NetworkUtil.isOnline(Splash.this)) {

                        // Index 5 is the last one fetchAppList puts into appList.
                        Uri uri = Uri.parse(appList.get(5).getLink().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    } else {

                        Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

                break;


        }
    }


    /**
     * Crops into one fixed cache file, temp.png, at a 1:1 aspect ratio, so each crop overwrites
     * the previous one; the result comes back through onActivityResult.
     */
    private void cropImage(Uri sourceUri) {
        ImageCropper.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "temp.png"))).withAspectRatio(1f, 1f).start(this);
    }


    /**
     * Builds the nine-button menu from buttonIcons and buttonLabels, reading both at indices 0 to
     * 8, so each must already hold nine entries. Called from onCreate and again from onDataReady
     * after each fetch.
     */
    private void setupBoomMenu() {

        boomMenu = (BoomMenuButton) this.findViewById(R.id.bmb);
        boomMenu.setVisibility(View.VISIBLE);
        boomMenu.setButtonPlaceEnum(ButtonPlace.SC_9_1);
        boomMenu.setPiecePlaceEnum(PiecePlace.DOT_9_1);


        boomMenu.setButtonEnum(ButtonType.TextOutsideCircle);
        // Blurs mainLayout while the menu is open and removes the blur when a boom starts, when
        // the background is tapped and when the animation ends; exceptions from removal are
        // ignored.
        boomMenu.setOnBoomListener(new BoomMenuListener() {

            @Override
            public void onBoomStart() {
                try {
                    Blurry.delete(mainLayout);
                } catch (Exception e) {
                }
            }


            @Override
            public void onBoomButtonClick(int index, BoomButton boomButton) {


            }

            @Override
            public void onBoomBackgroundClick() {
                try {
                    Blurry.delete(mainLayout);
                } catch (Exception e) {

                }
            }

            @Override
            public void onBoomEnd() {
                try {
                    Blurry.delete(mainLayout);
                } catch (Exception e) {
                }
            }

            @Override
            public void onBoomOpen() {

                // The blur fades in over 500 ms with radius 10 and sampling 2.
                Blurry.with(Splash.this).radius(10).sampling(2).animate(500).onto(mainLayout);
            }

            @Override
            public void onBoomClose() {

            }

        });

        // Clearing first makes a second call replace the nine buttons instead of appending nine
        // more.
        boomMenu.clearBuilders();
        for (int i = 0; i < 9; i++)

            boomMenu.addBuilder(new TextOutsideCircleButton.Builder()
                    .listener(new DelayedClickListener())
                    .c(Color.WHITE)
                    .a(false).b(false).normalImageDrawable(buttonIcons.get(i))
                    .normalText(buttonLabels.get(i)).e(Color.WHITE)
                    .textSize(14).maxLines(1)
                    .imageRect(new Rect(DensityUtil.dpToPx(5), DensityUtil.dpToPx(5), DensityUtil.dpToPx(70), DensityUtil.dpToPx(70)))
                    .imagePadding(new Rect(0, 0, 0, 0))
                    .c(true).b(R.color.tans).c(Color.WHITE).d(R.color.white)
                    .d(false).buttonRadius(DensityUtil.dpToPx(40)));

    }

    /**
     * Starts a LoadAppsTask whenever online, whatever appList holds; offline it sets dataLoaded
     * false and only prints the saved list, leaving appList unchanged. It then registers
     * NetworkReceiver for Wi-Fi state and connectivity broadcasts and runs checkFirstRun.
     */
    private void loadData() {

        startupChecked = true;

        if (appList.size() == 0)

        {
            if (NetworkUtil.isOnline(this)) {
                new LoadAppsTask(NetworkUtil.appListUrl, this).execute(new String[0]);

            } else {
                dataLoaded = false;
                if (loadAppList(this, appListPrefKey) != null) System.out.println("DD-" + loadAppList(this, appListPrefKey));
            }

        } else if (NetworkUtil.isOnline(this)) {

            new LoadAppsTask(NetworkUtil.appListUrl, this).execute(new String[0]);

        } else {
            dataLoaded = false;
            if (loadAppList(this, appListPrefKey) != null) System.out.println("DD-" + loadAppList(this, appListPrefKey));
        }

        // A failed registration is ignored, and then no reload follows a reconnect.
        try {
            networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, intentFilter);

        } catch (Exception e) {
        }

        checkFirstRun();

    }

    /**
     * Runs TrackingTask with the app name once, keyed by the "gm" string in prefs: empty means
     * unseen, "0" pending, "1" done. Trace: a first launch while offline stores "0" and skips the
     * task; the next online launch reads "0", runs the task and stores "1", and later launches
     * skip it.
     */
    private void checkFirstRun() {

        prefs = getSharedPreferences(NetworkUtil.prefsName, MODE_PRIVATE);
        gmState = prefs.getString("gm", "");

        if ((launchCount == 0) && (gmState.equals(""))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmState = prefs.getString("gm", "");
        }

        if (NetworkUtil.isOnline(this)) {

            try {

                if (gmState.equals("0")) {

                    appName = getResources().getString(R.string.app_name);
                    new TrackingTask(this).execute(new String[]{appName});

                    sharedEditor = prefs.edit();
                    sharedEditor.putString("gm", "1");
                    sharedEditor.commit();

                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * With appList empty, fills the nine defaults: Start, Rate, Creation and six blank slots. When
     * loadData has just started a LoadAppsTask, its onPreExecute has already cleared appList on
     * this thread, so this branch runs; otherwise a further LoadAppsTask starts and the menu is
     * built from the static lists kept from earlier.
     */
    private void prepareButtons() {
        if (appList.size() == 0) {
            buttonLabels.clear();
            buttonLabels.add("Start");
            buttonLabels.add("Rate");
            buttonLabels.add("Creation");
            buttonLabels.add("");
            buttonLabels.add("");
            buttonLabels.add("");
            buttonLabels.add("");
            buttonLabels.add("");
            buttonLabels.add("");

            buttonIcons.clear();
            buttonIcons.add(0, getDrawable(R.drawable.start));
            buttonIcons.add(1, getDrawable(R.drawable.rate));
            buttonIcons.add(2, getDrawable(R.drawable.mycreation));
            buttonIcons.add(3, getDrawable(R.drawable.transperent));
            buttonIcons.add(4, getDrawable(R.drawable.transperent));
            buttonIcons.add(5, getDrawable(R.drawable.transperent));
            buttonIcons.add(6, getDrawable(R.drawable.transperent));
            buttonIcons.add(7, getDrawable(R.drawable.transperent));
            buttonIcons.add(8, getDrawable(R.drawable.transperent));

        } else {
            new LoadAppsTask(NetworkUtil.appListUrl, this).execute(new String[0]);
        }
    }

    /**
     * Asks for read storage, write storage and camera together under request code 1; the answer
     * arrives in onRequestPermissionsResult.
     */
    private void requestPermissions() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                1);
    }

    /**
     * BaseActivity hooks: this screen reports no action bar, toolbar id 0 and no menu ids.
     */
    @Override
    protected boolean useActionBar() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.splash;
    }

    @Override
    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected int[] getMenuIds() {
        return null;
    }

    /**
     * Passing the activity resources makes the drawable take its density from the display.
     */
    Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public void myClickHandler(View v) {

    }

    /**
     * Reacts to each Wi-Fi state and connectivity broadcast; when Wi-Fi or mobile is available and
     * NetworkUtil reports online, it queues a delayed reload and marks data as not loaded.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            // firstEvent belongs to this receiver instance, so only its first broadcast takes this
            // branch.
            if (firstEvent) {
                firstEvent = false;
                startupChecked = true;
                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkWifi.isAvailable() || networkMobile.isAvailable()) {
                Log.d("Network Available ", "Flag No 1");
                if (NetworkUtil.isOnline(Splash.this)) {
                    Log.d("Network Available ", "Flag No 2");
                    scheduleReload(context);
                    // scheduleReload reads dataLoaded only after its delay, so it sees the false
                    // written here unless a fetch sets it true in the meantime.
                    startupChecked = false;
                    dataLoaded = false;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // The banner is created only if online when the activity is created, and is added to the
        // adView container from the layout.
        if (NetworkUtil.isOnline(this)) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSizes.BANNER);
            adView.setAdUnitId(NetworkUtil.adUnitId);

            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
            adContainer.addView(adView);

            AdRequests adRequest = new AdRequests.Builder()
                    .build();
            adView.loadAd(adRequest);

        }

        mainLayout = (RelativeLayout) this.findViewById(R.id.RL_Main);

        // Permission results arrive later; the menu below is built without waiting for them.
        if (!hasPermissions())

            requestPermissions();

        // The background parts of the tasks started below wait until setupBoomMenu has read the
        // lists that they refill.
        final CountDownLatch menuBuilt = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt ends the wait early and lets the queued tasks run.
                    menuBuilt.await();
                } catch (InterruptedException e) {
                }
            }
        });

        // Order matters: a task started in loadData clears appList in its onPreExecute before
        // prepareButtons tests it, and setupBoomMenu needs the lists prepareButtons fills.
        loadData();

        prepareButtons();

        setupBoomMenu();
        // Releasing the latch lets the queued background fetches run; their onPostExecute then
        // rebuilds the menu on the main thread.
        menuBuilt.countDown();

    }

    /**
     * After 4000 ms, starts a LoadAppsTask only if no fetch has succeeded since the last reset,
     * the device is online and appList is empty; each broadcast queues its own delayed check.
     */
    public void scheduleReload(final Context context) {
        System.out.println("DD-okok");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if ((!dataLoaded) && (NetworkUtil.isOnline(Splash.this))) {

                    try {
                        if (appList.size() == 0)
                            new LoadAppsTask(NetworkUtil.appListUrl, context).execute(new String[0]);

                    } catch (Exception e) {

                    }

                }
            }

        }, 4000);


    }

    /**
     * True only when all three permissions are granted; any missing one makes onCreate ask for all
     * three again.
     */
    public boolean hasPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int storageWritePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return cameraPermission == PackageManager.PERMISSION_GRANTED &&
                storagePermission == PackageManager.PERMISSION_GRANTED &&
                storageWritePermission == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Overwrites the whole list stored under whichList with its Gson JSON, written synchronously
     * by commit; fetchAppList calls it after each added item, so the stored list grows by one item
     * per call.
     */
    void saveAppList(Context context, ArrayList<AppInfo> saveItems, String whichList) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString(whichList, gson.toJson(saveItems));
        editor.commit();
    }

    /**
     * Reverses saveAppList; returns null when nothing is stored under whichList, since Gson yields
     * null for a null string.
     */
    public static ArrayList<AppInfo> loadAppList(Context context, String whichList) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AppInfo>>() {
        }.getType();
        ArrayList<AppInfo> loadItems = gson.fromJson(preferences.getString(whichList, null), type);
        return loadItems;
    }

    /**
     * onPreExecute clears the lists on the calling thread, doInBackground fetches and parses url
     * and refills them, and onPostExecute rebuilds the menu. Tasks started with execute share
     * AsyncTask's serial executor, so they wait behind the latch queued in onCreate.
     */
    class LoadAppsTask extends AsyncTask {

        String url;
        Context context;
        JSONArray jsonItems = new JSONArray();

        LoadAppsTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appList.clear();
            gridList.clear();
            appNames.clear();
        }

        /**
         * Each element needs all four keys, or getString throws a JSONException that ends the loop
         * before the button lists are rebuilt. Trace with 12 elements: 0 to 5 go to appNames,
         * appIcons and appList, 6 to 9 are skipped, and 10 and 11 go to gridList.
         */
        protected JSONObject fetchAppList(String... args) {
            JsonFetcher jsonFetcher = new JsonFetcher();
            JSONObject json = jsonFetcher.fetch(url);
            if (json != null) {
                // Set as soon as any JSON arrives, even if parsing then fails, which stops
                // scheduleReload from fetching again.
                dataLoaded = true;
                try {
                    jsonItems = json.getJSONArray(dataKey);

                    for (int i = 0; i < jsonItems.length(); i++) {
                        AppInfo itemInfo = new AppInfo();
                        JSONObject item = jsonItems.getJSONObject(i);
                        String name = item.getString(appNameKey);
                        String appLink = item.getString(appLinkKey);
                        String accountLink = item.getString(accountLinkKey);
                        String appIcon = item.getString(appIconKey);
                        itemInfo.setTitle(name);
                        itemInfo.setLink(appLink);
                        itemInfo.setDescription(accountLink);
                        itemInfo.setImageUrl(appIcon);
                        if (i < 6) {

                            appNames.add(name);
                            // Each icon is downloaded inline on this background thread; a failed
                            // download stores null.
                            appIcons.add(downloadBitmap(appIcon));
                            appList.add(itemInfo);
                            saveAppList(context, appList, appListPrefKey);

                        } else if (i > 9) {

                            gridList.add(itemInfo);
                            saveAppList(context, gridList, appGridPrefKey);
                        }
                    }

                    // Slots 0 to 2 are fixed; slots 3 to 8 take the icons of fetched items 0 to 5.
                    buttonIcons.clear();
                    buttonIcons.add(0, getDrawable(R.drawable.start));
                    buttonIcons.add(1, getDrawable(R.drawable.rate));
                    buttonIcons.add(2, getDrawable(R.drawable.mycreation));
                    // With fewer than six downloaded icons, the first missing index throws and the
                    // slots after it are filled empty below, as in prepareButtons.
                    try {

                        buttonIcons.add(3, toDrawable(appIcons.get(0)));
                        buttonIcons.add(4, toDrawable(appIcons.get(1)));
                        buttonIcons.add(5, toDrawable(appIcons.get(2)));
                        buttonIcons.add(6, toDrawable(appIcons.get(3)));
                        buttonIcons.add(7, toDrawable(appIcons.get(4)));
                        buttonIcons.add(8, toDrawable(appIcons.get(5)));

                    } catch (Exception e) {

                    }
                    while (buttonIcons.size() < 9) buttonIcons.add(getDrawable(R.drawable.transperent));

                    buttonLabels.clear();

                    buttonLabels.add(0, "Start");
                    buttonLabels.add(1, "Rate");
                    buttonLabels.add(2, "Creation");


                    // As with the icons, a missing name stops copying at that slot and the loop
                    // below pads with empty labels; with three fetched items, slots 6 to 8 end up
                    // blank.
                    try {
                        buttonLabels.add(3, appNames.get(0));
                        buttonLabels.add(4, appNames.get(1));
                        buttonLabels.add(5, appNames.get(2));
                        buttonLabels.add(6, appNames.get(3));
                        buttonLabels.add(7, appNames.get(4));
                        buttonLabels.add(8, appNames.get(5));
                    } catch (Exception e) {

                    }
                    while (buttonLabels.size() < 9) buttonLabels.add("");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return json;
        }

        /**
         * Runs on the main thread after the fetch, also when json is null, and rebuilds the menu
         * from whatever the lists hold.
         */
        protected void onDataReady(JSONObject json) {

            setupBoomMenu();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchAppList((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onDataReady((JSONObject) result);
        }

    }


    /**
     * Posts each button action, with its position captured in a DelayedClickRunnable, to a Handler
     * on the calling thread's looper, 700 ms after the tap.
     */
    class DelayedClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(int position) {
            new Handler().postDelayed(new DelayedClickRunnable(position), 700);
        }

        class DelayedClickRunnable implements Runnable {

            final int index;

            DelayedClickRunnable(int i) {
                index = i;
            }

            @Override
            public void run() {
                onBoomButtonClicked(index);
            }
        }
    }


    // Handles the picked gallery image (sent on to cropping) and the cropped result.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and crops fall through without any action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri pickedUri = data.getData();

                    Log.d("selectedimage", "selectedimage =" + pickedUri);
                    if (pickedUri == null) {
                        Toast.makeText(getApplicationContext(), "Impossible to find image.", Toast.LENGTH_LONG).show();
                    } else {
                        selectedImageUri = pickedUri.toString();
                        // Cropping starts only when FileUtil resolves a file path; otherwise the
                        // pick is dropped without a message.
                        final String path = FileUtil.getPath(this, pickedUri);

                        if (path != null) {
                            selectedImagePath = path;
                            cropImage(pickedUri);
                        }
                    }
                    break;
                // This branch reads ImageCropper's output from data and hands the URI to
                // MainActivity through the static NetworkUtil.croppedImageUri, as the intent
                // carries no extras.
                case 69:
                    croppedUri = ImageCropper.getOutput(data);
                    NetworkUtil.croppedImageUri = croppedUri;


                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);

                    break;
            }
        }
    }


    /**
     * Answers request code 1 from requestPermissions with a toast; the grant toast needs all three
     * checked entries granted, and any denial gives the denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {


            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {

                    boolean cameraAccepted = grantResults[0]
                            == PackageManager.PERMISSION_GRANTED;
                    boolean storageWriteAccepted = grantResults[1]
                            == PackageManager.PERMISSION_GRANTED;
                    boolean storageReadAccepted = grantResults[2]
                            == PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepted && storageWriteAccepted && storageReadAccepted) {
                        Toast.makeText(Splash.this,
                                "Permission Granted",
                                Toast.LENGTH_LONG).show();

                    } else {

                        Toast.makeText(Splash.this,
                                "Permission Denied",
                                Toast.LENGTH_LONG).show();

                    }
                }
            }
            break;
        }
    }
}
