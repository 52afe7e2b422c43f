/*
 * Builds the home screen of a reader app: a scrolling list of fixed entries that open a PDF
 * reader, a navigation drawer of links and screens, banner, interstitial and rewarded ads, and a
 * bar that shows the progress of a background download. Tapping an entry copies its fields into
 * static GlobalVariable fields, and PdfReaderActivity is then started with no extras, so those
 * statics are the only handoff between the two screens. onCreate wires everything in a fixed
 * order: theme, daily alarm, update check, views, the local progress receiver, the list, the ads,
 * the drawer and a free-storage check. Download progress arrives as in-process broadcasts with
 * action "message_progress"; the receiver is registered in onCreate and removed in onDestroy. The
 * theme mode and the drawer icon colour both read the same boolean preference.
 */
package com.soldavex.booksapp.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soldavex.booksapp.activities.informations.AboutUs;
import com.soldavex.booksapp.activities.informations.BookmarkedActivity;
import com.soldavex.booksapp.activities.informations.Copyright;
import com.soldavex.booksapp.activities.informations.Settings;
import com.soldavex.booksapp.adapters.BooksAdapter;
import com.soldavex.booksapp.database.database.DatabaseClass;
import com.soldavex.booksapp.global.DeviceMemory;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.models.BookModel;
import com.soldavex.booksapp.services.DownloadService;
import com.soldavex.booksapp.services.MyReceiver;
import com.soldavex.booksapp.services.models.Download;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import devsbrain.tafsiribnkathir.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Acts as its own drawer-item listener, so onNavigationItemSelected below handles every tap in the
 * navigation view.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The receiver below filters on the literal action string registered in registerReceiver, not
     * on this constant.
     */
    public static final String PROGRESS_UPDATE = "progress_update";
    /**
     * Request code shared by requestPermission and onRequestPermissionsResult; a result with any
     * other code is ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Static and rewritten each time a store link is built from the application context's package
     * name.
     */
    public static String PACKAGE_NAME;
    ProgressBar mProgressBar;
    TextView mProgressText;
    TextView appName, appTitle;
    /**
     * Download progress bar container; shown in onCreate only while
     * GlobalVariable.isIntentServiceRunning is true, and hidden again by the receiver once
     * progress reaches 100.
     */
    LinearLayout downloadLayout;
    LinearLayout lastReadFab;
    Context context;
    DatabaseClass db;
    BooksAdapter.OnItemClickListener itemClickListener;
    private TextView fabText;
    private RecyclerView recyclerView;
    private BooksAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RewardedAd rewardedAd;
    /**
     * Handles progress broadcasts for the running download, updating the bar and its label and
     * restarting this screen on completion.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the one action is registered, so this check just guards against other actions
            // reaching the same receiver.
            if (intent.getAction().equals("message_progress")) {

                Download download = intent.getParcelableExtra("download");
                // The bar value is the current size times 100 divided by 10, so a size of 4 gives
                // 40 and a size of 10 fills the bar at 100.
                mProgressBar.setProgress(download.getCurrentFileSize() * 100 / 10);

                // Completion is judged by getProgress(), not by the size used for the bar, so the
                // bar can read below 100 when this branch runs.
                if (download.getProgress() == 100) {
                    downloadLayout.setVisibility(View.GONE);
                    // Puts the shared download id back to "-1" so that other code sees no download
                    // in progress.
                    GlobalVariable.downloadFileID = "-1";
                    mProgressText.setText("100%");
                    // Starts a fresh HomeActivity above this one, which rebuilds the list and
                    // re-runs every onCreate step.
                    pageTransition(HomeActivity.class);
                } else {

                    // With size 4 the label reads "(4/10) MB".
                    mProgressText.setText(String.format("(%d/%d) MB", download.getCurrentFileSize(), 10));
                }
            }
        }
    };
    /**
     * Created in onCreate after the list is set up; the click lambda reads it only when a row is
     * tapped, which happens after onCreate has returned.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden; the appTitle TextView is the visible title, and its
        // colour is set from the theme preference below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        context = this;

        // Runs before any view is found so that the night-mode choice from the preferences is
        // applied to the whole app before this screen is built.
        setThemeMode();

        // Runs on every onCreate; fireNotification cancels the earlier alarm before setting it
        // again, so repeated launches keep a single daily alarm.
        fireNotification();
        // onResume calls this too, so a fresh launch starts the update check twice.
        showUpdateVersionMessage();

        lastReadFab = findViewById(R.id.fab_full_btn);
        fabText = findViewById(R.id.chat_fab_text);

        mProgressBar = findViewById(R.id.progress);
        mProgressText = findViewById(R.id.progress_text);
        appName = findViewById(R.id.book_name);
        appTitle = findViewById(R.id.app_title);
        downloadLayout = findViewById(R.id.download_bar);

        // The receiver is registered before the visibility decision, so progress sent from this
        // point on updates the bar.
        registerReceiver();
        // When the screen is recreated mid-download, the bar is shown again together with the name
        // of the book being fetched.
        if (GlobalVariable.isIntentServiceRunning) {
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recycler_view);
        // Passing false tells the RecyclerView that its size may change with the adapter contents.
        recyclerView.setHasFixedSize(false);

        // A vertical linear list; row order is the order in which entries are added below.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The list is built entirely in code: 114 fixed entries followed by two extra link rows.
        List<BookModel> books = new ArrayList<>();
        // Constructor arguments, as read back in the click handler: the first is the id, the
        // second the display name, the third the download path and the last the tag; the five in
        // between are not read in this file. The id must parse as an integer for showRewardAds.
        BookModel al_fatiha = new BookModel("1", "আল ফাতিহা", "uc?export=download&id=1lzQV1G3XjFNc2T2jDk5yFg9wivCZExhG", "ٱلْفَاتِحَة", "সূচনা", "মাক্কী", "৭", "১", "surah_1");
        BookModel al_baqarah = new BookModel("2", "আল বাকারাহ ", "uc?export=download&id=1hw15n0omaRDqMxRw35Thkvw7PfAtCvsr", "ٱلْبَقَرَة", "বকনা বাছুর", "মাদানী", "২৮৬", "১", "surah_2");
        BookModel al_imran = new BookModel("3", "আলে ইমরান", "uc?export=download&id=1hmMjshY3SIvU5xoh8niNEpQIaTuDxk1D", "آلِ عِمْرَان", "ইমরানের পরিবার", "মাদানী", "২০০", "৩", "surah_3");
        BookModel an_nisa = new BookModel("4", "আন নিসা", "uc?export=download&id=1lSyZCFpctaDinZL5gqXRydvDIiw8oUBw", "ٱلنِّسَاء", "নারী", "মাদানী", "১৭৬", "৪", "surah_4");
        BookModel al_maidah = new BookModel("5", "আল মায়িদাহ", "uc?export=download&id=1oTwcQ-eiiYtpCUpaXDqEik7U5JIKHbj9", "ٱلْمَائِدَة", "খাদ্য পরিবেশিত টেবিল", "মাদানী", "১২০", "৬", "surah_5");
        BookModel al_anam = new BookModel("6", "আল আন'আম", "uc?export=download&id=18ucAYlkJurgFk--334q-9h3g0lsSOiiJ", "ٱلْأَنْعَام", "গৃহপালিত পশু", "মাক্কী", "১৬৫", "৭", "surah_6");
        BookModel al_araf = new BookModel("7", "আল আ'রাফ", "uc?export=download&id=1bq_91ufs-vdwYr0LWhrZkfqhP9VD-Wja", "ٱلْأَعْرَاف", "উঁচু স্থানসমূহ", "মাক্কী", "২০৬", "৮", "surah_7");
        BookModel al_anfal = new BookModel("8", "আল আনফাল", "uc?export=download&id=18yVwjBz6yrdeyyN0nBPH93Uvpc4NUgqW", "ٱلْأَنْفَال", "যুদ্ধ-লব্ধ ধনসম্পদ", "মাদানী", "৭৫", "৯", "surah_8");
        BookModel at_tawbah = new BookModel("9", "আত তাওবাহ", "uc?export=download&id=1RbPy1-9kZd-KI19k2mkFDQopURQrEaFN", "ٱلتَّوْبَة", "অনুশোচনা", "মাদানী", "১২৯", "১০", "surah_9");
        BookModel yunus = new BookModel("10", "ইউনুস", "uc?export=download&id=1IbubF-8nO3Ezzat7LhUDDX1VKOWJgdHa", "يُونُس", "নবী ইউনুস", "মক্কা", "১০৯", "১১", "surah_10");
        BookModel hud = new BookModel("11", "হুদ", "uc?export=download&id=1Kse5LUhgj-K6oEo6egs8be_0PMEdZ2p0", "هُود", "নবী হুদ", "মাক্কী", "১২৩", "১১", "surah_11");
        BookModel yusuf = new BookModel("12", "ইউসুফ", "uc?export=download&id=1O45Wee-ig5V_lhhdhBe7_dALExpnJ103", "يُوسُف", "নবী ইউসুফ", "মাক্কী", "১১১", "১২", "surah_12");
        BookModel ar_rad = new BookModel("13", "আর রাদ", "uc?export=download&id=1lY50bB9EilKVcsR0k0ad9QDwWbrZaAP0", "ٱلرَّعْد", "বজ্রনাদ", "মাদানী", "৪৩", "১৩", "surah_13");
        BookModel ibrahim = new BookModel("14", "ইব্রাহীম", "uc?export=download&id=1cQabuUkkLV1dlLwRr1cwfJlFnxHSDQ12", "إِبْرَاهِيم", "ইব্রাহিম নবী", "মদীনা", "৫২", "১৩", "surah_14");
        BookModel al_hijr = new BookModel("15", "আল হিজর", "uc?export=download&id=1zhbTHn0seHl1_n6B1OYkW87h1p2Qswl7", "ٱلْحِجْر", "পাথুরে পাহাড়", "মাক্কী", "৯৯", "১৪", "surah_15");
        BookModel an_nahl = new BookModel("16", "আন নাহল", "uc?export=download&id=1paRt091tKQ7pU83aY-wk-LIJVnD63q7J", "ٱلنَّحْل", "মৌমাছি", "মক্কা", "", "১৪", "surah_16");
        BookModel bani_israil = new BookModel("17", "বনী ইসরাইল", "uc?export=download&id=1Rq0SksnZs5ag4kx5tLbWqTu1CDCRVIlr", "ٱلْإِسْرَاء", "ইসরায়েলের সন্তানগণ", "মক্কা", "১২৮", "১৫", "surah_17");
        BookModel al_kahf = new BookModel("18", "আল কাহফ", "uc?export=download&id=16gcbG3mqf7N4Q__tQObJ0BBRmABQP0kG", "ٱلْكَهْف", "গুহা", "মক্কা", "১১১", "১৫", "surah_18");
        BookModel maryam = new BookModel("19", "মারইয়াম", "uc?export=download&id=1dLbv2YVNpzXsR4ztvcBTdkqF0e6WJWCo", "مَرْيَم", "মারিয়াম (নবী ঈসার মা)", "মক্কা", "৯৮", "১৬", "surah_19");
        BookModel taha = new BookModel("20", "ত্ব'হা", "uc?export=download&id=1JASVguNV9FG6qpqNHJSGXIugmLTSaA7r", "طه", "ত্বোয়া-হা", "মক্কা", "১৩৫", "১৬", "surah_20");
        BookModel al_anbiya = new BookModel("21", "আল আম্বিয়া", "uc?export=download&id=1ns_Rv_H34-q_76MmCGFDHTCsLCvVUUdf", "ٱلْأَنْبِيَاء", "নবীগণ", "মদীনা", "১১২", "১৭", "surah_21");
        BookModel al_hajj = new BookModel("22", "আল হাজ্জ", "uc?export=download&id=1GewvL7X4vOr4az8km6YWHaGYShFtls5-", "ٱلْحَجّ", "হাজ্জ", "মদীনা", "৭৮", "১৭", "surah_22");
        BookModel al_muminun = new BookModel("23", "আল মুমিনুন", "uc?export=download&id=1VoJpbaIVNzCrn_0Pkm5l3Fw11ztcsgvQ", "ٱلْمُؤْمِنُون", "বিশ্বাসীগণ", "মদীনা", "১১৮", "১৮", "surah_23");
        BookModel an_nur = new BookModel("24", "আন নুর", "uc?export=download&id=1xRMoEeuQJ2vt8sYQjpE5-Iy-p8pnHjJv", "ٱلنُّور", "আলো,জ্যোতি", "মদীনা", "৬৪", "১৮", "surah_24");
        BookModel al_furqan = new BookModel("25", "আল ফুররকান", "uc?export=download&id=1NN-ZxI5WN5eKVDoJHmUbpDXzDEM_s1vz", "ٱلْفُرْقَان", "সত্য মিথ্যার পার্থক্য নির্ধারণকারী গ্রন্থ", "মক্কা", "৭৭", "১৮", "surah_25");
        BookModel ash_shuara = new BookModel("26", "আশ শুরা", "uc?export=download&id=1pYi64R1rcqijZmOzmy8pAy5cDXyFDJ92", "ٱلشُّعَرَاء", "কবিগণ", "মক্কা", "২২৭", "১৯", "surah_26");
        BookModel an_naml = new BookModel("27", "আন নমল", "uc?export=download&id=16cV8cEeSIJ5Ng8QtUAIPDu7FzmoBsJ5v", "ٱلنَّمْل", "পিপীলিকা", "মক্কা", "৯৩", "১৯", "surah_27");
        BookModel al_qasas = new BookModel("28", "আল কাসাস", "uc?export=download&id=1aye_Qjug-byRZKnGU7fMEEcvqXjc2-mU", "القصص", "ঘটনা,কাহিনী", "মক্কা", "৮৮", "২০", "surah_28");
        BookModel al_ankabut = new BookModel("29", "আনকাবূত", "uc?export=download&id=1uObmg7iaydqLh8PGvZDex4fBClYMabp7", "ٱلْعَنْكَبُوت", "মাকড়সা", "মদীনা", "৬৯", "২০", "surah_29");
        BookModel ar_rum = new BookModel("30", "আর রুম", "uc?export=download&id=1zYcCF5v9LaGdXCnwk_aiFVRKzNLZgKHU", "ٱلرُّوم", "রোমান জাতি", "মদীনা", "৬০", "২১", "surah_30");
        BookModel luqman = new BookModel("31", "লুকমান", "uc?export=download&id=1b918lmbcYD0RK-HlBXiSKyd023lyUrE7", "لُقْمَان", "একজন জ্ঞানী ব্যক্তি", "মক্কা", "৩৪", "২১", "surah_31");
        BookModel as_sajdah = new BookModel("32", "আস সাজদাহ", "uc?export=download&id=1XmPei9zF0-k75UeTLnvMUfKtu-e4WJ9F", "ٱلسَّجْدَة", "সিজদাহ", "মদীনা", "৩০", "২১", "surah_32");
        BookModel al_ahzab = new BookModel("33", "আল আহযাব", "uc?export=download&id=1RaHVHckcIoto3m-Hs-qelxT_ed29FrPL", "ٱلْأَحْزَاب", "জোট", "মদীনা", "৭৩", "২১", "surah_33");
        BookModel saba = new BookModel("34", "সাবা", "uc?export=download&id=1hs_I4Uy5aIkZfK7xG_CTqbS5gWkH4JrE", "سَبَأ", "রানী সাবা", "মক্কা", "৫৪", "২২", "surah_34");
        BookModel fatir = new BookModel("35", "ফাত্বির", "uc?export=download&id=1mQ7UqKiHMQczt8tL1y8Uk8jZkGbrGSLL", "فَاطِر", "আদি স্রষ্টা", "মক্কা", "৪৫", "২২", "surah_35");
        BookModel ya_sin = new BookModel("36", "ইয়া সিন", "uc?export=download&id=1jkDeHqPmEJxpJeXNecxZV2JQ8QGbjGOt", "يس", "ইয়াসীন", "মক্কা", "৮৩", "২২", "surah_36");
        BookModel as_saffat = new BookModel("37", "আস সফফাত", "uc?export=download&id=1MXmOB8hTawcB0BxrAh_p7_9V-KqvXX2w", "ٱلصَّافَّات", "সারিবদ্ধভাবে দাড়ানো", "মক্কা", "১৮২", "২৩", "surah_37");
        BookModel saad = new BookModel("38", "সোয়াদ", "uc?export=download&id=18peRthbG5ziB3odAao8Ey2h2khMs26m-", "ص", "আরবি বর্ণ", "মক্কা", "৮৮", "২৩", "surah_38");
        BookModel az_zumar = new BookModel("39", "যুমার", "uc?export=download&id=1k4yaFdOG5-JuSfotLVQRYFB0Z94XjLa8", "ٱلزُّمَر", "দল-বদ্ধ জনতা", "মক্কা", "৭৫", "২৩", "surah_39");
        BookModel ghafir = new BookModel("40", "আল মুমিন/গফির", "uc?export=download&id=12irQua1SDMt4gRQk42kz3XC5rVBOI6L_", "غَافِر", "বিশ্বাসী", "মক্কা", "৮৫", "২৪", "surah_40");
        BookModel fussilat = new BookModel("41", "ফুসসিলাত", "uc?export=download&id=1k4yaFdOG5-JuSfotLVQRYFB0Z94XjLa8", "فُصِّلَت", "সুস্পষ্ট বিবরণ", "মক্কা", "৫৪", "২৪", "surah_41");
        BookModel ash_shura = new BookModel("42", "আশ শুরা", "uc?export=download&id=1mL7R0w8Amk3mOpl2jWhd-biK9Rxx4PmR", "ٱلشُّورىٰ", "পরামর্শ", "মক্কা", "৫৩", "২৫", "surah_42");
        BookModel az_zukhruf = new BookModel("43", "আয যুখরুফ", "uc?export=download&id=1nsO6PdaCdpIux3RbcLKDeytBck0lwnWD", "ٱلزُّخْرُف", "সোনাদানা", "মক্কা", "৮৯", "২৫", "surah_43");
        BookModel ad_dukhan = new BookModel("44", "আদ দুখান", "uc?export=download&id=1J_1Gp17hN_lONrlBllgRPvSqlOjpdPhl", "ٱلدُّخَان", "ধোঁয়া", "মক্কা", "৫৯", "২৫", "surah_44");
        BookModel al_jathiyah = new BookModel("45", "আল জাসিয়া", "uc?export=download&id=1lPTkVf7Cbb4mQPSlt98_2KpLDdr56JBD", "ٱلْجَاثِيَة", "নতজানু", "মক্কা", "৩৭", "২৫", "surah_45");
        BookModel al_ahqaf = new BookModel("46", "আল আহকাফ", "uc?export=download&id=1XlH6pgqJthxKrVgY9-alIpxw2EXPN9Mo", "ٱلْأَحْقَاف", "বালুর পাহাড়", "মক্কা", "৩৫", "২৬", "surah_46");
        BookModel muhammad = new BookModel("47", "মুহাম্মাদ", "uc?export=download&id=1DEfwW1HP1HTp5VNnPsdpcwOW7ffibjMf", "مُحَمَّد", "নবী মুহাম্মদ", "মদীনা", "৩৮", "২৬", "surah_47");
        BookModel al_fath = new BookModel("48", "আল ফাতহ", "uc?export=download&id=1kMTFbc1_2FV11IYwyODcBJ5GN_D-foQI", "ٱلْفَتْح", "বিজয় (মক্কা বিজয়)", "মদীনা", "২৯", "২৬", "surah_48");
        BookModel al_hujurat = new BookModel("49", "আল হুযুরাত", "uc?export=download&id=1N_kDjXkU8WuGep6FqN6sKfq-19U4SAAs", "ٱلْحُجُرَات", "বাসগৃহসমূূহ", "মদীনা", "১৮", "২৬", "surah_49");
        BookModel qaf = new BookModel("50", "ক্বাফ", "uc?export=download&id=1ZxopbOn6tg2luKaPzZgGWYNrR5wgU8jW", "ق", "আরবি বর্ণ ক্বাফ", "মক্কা", "৪৫", "২৬", "surah_50");
        BookModel adh_dhariyat = new BookModel("51", "আয যারিয়াত", "uc?export=download&id=1sKK1Trov1soiKVWlbw0z_nuaHjV2eh11", "ٱلذَّارِيَات", "বিক্ষেপকারী বাতাস", "মক্কা", "৬", "২৬", "surah_51");

        BookModel at_tur = new BookModel("52", "আত তূর", "uc?export=download&id=1g08ZdndItVMbV2WZ1fRBcQM3wABwMo_D", "ٱلطُّور", "পাহাড়", "মদীনা", "৪৯", "২৭", "surah_52");
        BookModel an_najm = new BookModel("53", "আন নাজম", "uc?export=download&id=1o4Dj-IgwHu20Ns5FSRqzdOhErGBo4C-W", "ٱلنَّجْم", "তারা", "মক্কা", "৬২", "২৭", "surah_53");
        BookModel al_qamar = new BookModel("54", "আল কামার", "uc?export=download&id=1U-KoV50sd8EOJhjTNRiJqtokjpC-761L", "ٱلْقَمَر", "তারা", "মক্কা", "৫৫", "২৭", "surah_54");
        BookModel ar_rahman = new BookModel("55", "আর রহমান", "uc?export=download&id=1iEW4ConXGwA5vRp4qEH3GgLPiudoqPxm", "ٱلرَّحْمَٰن", "অনন্ত করুণাময়", "মদীনা", "৭৮", "২৭", "surah_55");
        BookModel al_waqia = new BookModel("56", "আল ওয়াকিয়া", "uc?export=download&id=1ql3n7j-Vp_MmJO2W00zWSuewB2NsXvXB", "ٱلْوَاقِعَة", "নিশ্চিত ঘটনা", "মক্কা", "৯৬", "২৭", "surah_56");
        BookModel al_hadid = new BookModel("57", "আল হাদীদ", "uc?export=download&id=1Ul6b0m8rnsMvOqWPZq5vHvc_E-3mLGnP", "ٱلْحَدِيد", "লোহা", "মদীনা", "২৯", "২৭", "surah_57");
        BookModel al_mujadala = new BookModel("58", "আল মুজাদালাহ", "uc?export=download&id=1vuzrSeLZ33OZq38zrQIi2m3dYRnbgvli", "ٱلْمُجَادِلَة", "অনুযোগকারিণী", "মদীনা", "২২", "২৮", "surah_58");
        BookModel al_hashr = new BookModel("59", "আল হাশর", "uc?export=download&id=1k9Q1vdhtB4JIzD__fN77hgUJU7MEWqjH", "ٱلْحَشْر", "সমাবেশ", "মদীনা", "২৪", "২৮", "surah_59");
        BookModel al_mumtahina = new BookModel("60", "আল মুমতাহিনা", "uc?export=download&id=1jkMn-LWyea0kRNIAgOSed2-nJdZVlQ9B", "ٱلْمُمْتَحَنَة", "নারী, যাকে পরীক্ষা করা হবে", "মদীনা", "১৩", "২৮", "surah_60");
        BookModel as_saf = new BookModel("61", "আস সফ", "uc?export=download&id=1OMj-_r8PMbge_zmqGtsyqX0lo7Sl0EQ5", "ٱلصَّفّ", "সারবন্দী সৈন্যদল", "মদীনা", "১৪", "২৮", "surah_61");
        BookModel al_jumuah = new BookModel("62", "আল জুমুয়াহ", "uc?export=download&id=1pGSaTp3ThHZhVM3kmOl4BV-N1x0D5m0d", "ٱلْجُمُعَة", "সম্মেলন/শুক্রবার", "মদীনা", "১১", "২৮", "surah_62");
        BookModel al_munafiqun = new BookModel("63", "আল মুনাফিকুন", "uc?export=download&id=1mnZ9wGaYzaTDWmUSPaYB-r8Q3dIuAtBe", "ٱلْمُنَافِقُون", "কপট বিশ্বাসীগণ", "মদীনা", "১১", "২৮", "surah_63");
        BookModel at_taghaibn = new BookModel("64", "আত তাগাবুন", "uc?export=download&id=1zk6HjrZ3vCdez4UXuurYrP65WD-DXSoF", "ٱلتَّغَابُن", "মোহ অপসারণ", "মদীনা", "১৮", "২৮", "surah_64");
        BookModel at_talaq = new BookModel("65", "আত তালাক্ব", "uc?export=download&id=1gMg3xE2pYRRapcns71vKMddqyHD3shlh", "ٱلطَّلَاق", "তালাক,বন্ধনমুক্তি", "মদীনা", "১২", "২৮", "surah_65");
        BookModel at_tahrim = new BookModel("66", "আত তাহরিম", "uc?export=download&id=1F6wFf-xTrEwTyT16_zJS0HeqgHUm30VM", "ٱلتَّحْرِيم", "নিষিদ্ধকরণ", "মদীনা", "১২", "২৯", "surah_66");

        BookModel al_mulk = new BookModel("67", "আল মূলক", "uc?export=download&id=1nhjtgicdMSgT3qle9p3W_pOy7cnc3SO9", "ٱلْمُلْك", "সার্বভৌম কর্তৃত্ব", "মক্কা", "৩০", "২৯", "surah_67");
        BookModel al_qalam = new BookModel("68", "আল ক্বালাম", "uc?export=download&id=1h7CDe52-JUIMO42PixzEl7mLsyYREUYd", "ٱلْقَلَم", "কলম", "মক্কা", "৫২", "২৯", "surah_68");
        BookModel al_haqqah = new BookModel("69", "আল হাক্বাহ", "uc?export=download&id=1N0a-VQoSP0a1_uQuFzG_fNePO6iwNZK5", "ٱلْحَاقَّة", "নিশ্চিত সত্য", "মক্কা", "৫২", "২৯", "surah_69");
        BookModel al_mearaj = new BookModel("70", "আল মায়ারিজ", "uc?export=download&id=1W4IXyUZLvhiUS6JpgTSd8M_FBjHRuset", "ٱلْمَعَارِج", "উন্নয়নের সোপান", "মক্কা", "৪৪", "২৯", "surah_70");
        BookModel nuh = new BookModel("71", "নুহ", "uc?export=download&id=1sB2HDt-yuqcap8Ex4aNSY21KpS7vFUMW", "نُوح", "নবী নূহ", "মক্কা", "২৮", "২৯", "surah_71");
        BookModel jinn = new BookModel("72", "জ্বীন", "uc?export=download&id=1RlcekCOivMsffN1rHeI2VVPW-18PouSj", "ٱلْجِنّ", "জ্বিন সম্প্রদায়", "মক্কা", "২৮", "২৯", "surah_72");
        BookModel al_muzammil = new BookModel("73", "আল মুজাম্মিল", "uc?export=download&id=1OYqFPmuKeggcJS-XpSE3lNmmRlFIKZjS", "ٱلْمُزَّمِّل", "বস্ত্র আচ্ছাদনকারী", "মক্কা", "২০", "২৯", "surah_73");
        BookModel mudassir = new BookModel("74", "আল মুদ্দাসসির", "uc?export=download&id=1yYNsUIItYvywoNrVI1WSN0N9m-3VTUDd", "ٱلْمُدَّثِّر", "পোশাক পরিহিত", "মক্কা", "৫৬", "২৯", "surah_74");
        BookModel qiyamah = new BookModel("75", "আল ক্বিয়ামাহ", "uc?export=download&id=176iOIyvVJ4FoAXIxxXfLok-I8Gx-Cc0Y", "ٱلْقِيَامَة", "পুনরুথান", "মক্কা", "৪০", "২৯", "surah_75");
        BookModel human = new BookModel("76", "আন ইনসান", "uc?export=download&id=17cW5m-Z90t7hSWI4F_aKtcDsjYkHMNja", "ٱلْإِنْسَان", "মানুষ", "মদীনা", "৩১", "২৯", "surah_76");
        BookModel al_mursalat = new BookModel("77", "আল মুরসালাত", "uc?export=download&id=15A1k0Fq_FW6cdWn7itNk1Nia3-cc1BLE", "المرسلات", "প্রেরিত পুরুষবৃন্দ", "মক্কা", "৫০", "৩০", "surah_77");
        BookModel an_naba = new BookModel("78", "আন নাবা", "uc?export=download&id=19Qj2rA4GAj5Bjd1Hq8EwbOEJtSPXUtuy", "ٱلنَّبَأ", "মহাসংবাদ", "মক্কা", "৪০", "৩০", "surah_78");
        BookModel an_naziat = new BookModel("79", "আন নাযিয়াত", "uc?export=download&id=11vz3RB-hVkz41ggStsQSij0VgHVJlgWY", "ٱلنَّازِعَات", "প্রচেষ্টাকারী", "মক্কা", "৪৬", "৩০", "surah_79");
        BookModel abasa = new BookModel("80", "আবাসা", "uc?export=download&id=1Y65GHmVV1v7qHATIo0RJGCaXdwpDCEuV", "عَبَسَ", "তিনি ভ্রুকুটি করলেন", "মক্কা", "৪২", "৩০", "surah_80");
        BookModel at_takwir = new BookModel("81", "আত তাকভীর", "uc?export=download&id=1V-5Q95xVGiFIPFGo2zvksTf2JcmWKo6z", "ٱلتَّكْوِير", "অন্ধকারাচ্ছন্ন", "মক্কা", "২৯", "৩০", "surah_81");
        BookModel al_infitar = new BookModel("82", "আল ইনফিতর", "uc?export=download&id=15GlePQSvdelA4z4DVP7Qj3L2RLIyaHi7", "ٱلْإِنْفِطَار", "বিদীর্ণ করা", "মক্কা", "১৯", "৩০", "surah_82");
        BookModel al_mutaffifin = new BookModel("83", "আল মুতাফফিফীন", "uc?export=download&id=1DPsmvxJyaDrm-75RYTtQ1BlLM18Ldctx", "ٱلْمُطَفِّفِين", "প্রতারকগণ", "মক্কা", "৩৬", "৩০", "surah_83");
        BookModel al_inshiqaq = new BookModel("84", "আল ইণশিক্বাক্ক", "uc?export=download&id=1TYpAlvgEGK-Fa4msCno3cCC9Bvt9viB9", "ٱلْإِنْشِقَاق", "খন্ড-বিখন্ড করণ", "মক্কা", "২৫", "৩০", "surah_84");
        BookModel al_buruj = new BookModel("85", "আল বুরুজ", "uc?export=download&id=1boTiJ9mmvP6clOpwRcgh0hIltuG9ECsA", "ٱلْبُرُوج", "নক্ষত্রপুঞ্জ", "মক্কা", "২২", "৩০", "surah_85");
        BookModel at_tariq = new BookModel("86", "আত তারিক", "uc?export=download&id=1Ur--BUXkN2Jo1RbZcU82OOsxYyubqrpy", "ٱلطَّارِق", "রাতের আগন্তুক", "মক্কা", "১৭", "৩০", "surah_86");
        BookModel al_ala = new BookModel("87", "আল আলা", "uc?export=download&id=1vd24AP66-TjT_JRVzcfZK39eRy5SAKRF", "ٱلْأَعْلَىٰ", "সর্বোর্ধ্ব", "মক্কা", "১৯", "৩০", "surah_87");
        BookModel al_ghasiyah = new BookModel("88", "আল গাশিয়াহ", "uc?export=download&id=1Pht6_Mndm68YSylYZ4wzwTQm9ADFWV90", "ٱلْغَاشِيَة", "বিহ্বলকর ঘটনা", "মক্কা", "২৬", "৩০", "surah_88");
        BookModel al_fajr = new BookModel("89", "আল ফজর", "uc?export=download&id=1nYd_K10_lJ_d7ULllQN98X6B2UDMQNGz", "ٱلْفَجْر", "ভোরবেলা", "মক্কা", "৩০", "৩০", "surah_89");
        BookModel al_balad = new BookModel("90", "আল বালাদ", "uc?export=download&id=1vBi5XBYbMWuvgVgLipXEEKjlKGUWpJ51", "ٱلْبَلَد", "নগর", "মক্কা", "২০", "৩০", "surah_90");
        BookModel ash_shams = new BookModel("91", "আশ শামস", "uc?export=download&id=1bGGSfCWFQlmyC_50f8fQ7yZS7ISI2cme", "ٱلشَّمْس", "সূর্য্য", "মক্কা", "১৫", "৩০", "surah_91");
        BookModel al_lail = new BookModel("92", "আল লাইল", "uc?export=download&id=1Cva3i8HUbkAj1jUPKFxljLO69E-98bMQ", "ٱللَّيْل", "রাত্রি", "মক্কা", "২১", "৩০", "surah_92");
        BookModel ad_duha = new BookModel("93", "আদ দুহা", "uc?export=download&id=1ARdiC33w2rr7-c0BzRlblqWCT1lgG0kJ", "ٱلضُّحَىٰ", "পূর্বাহ্নের সূর্যকিরণ", "মক্কা", "১১", "৩০", "surah_93");
        BookModel al_inshirah = new BookModel("94", "আল ইনশিরাহ", "uc?export=download&id=1xQhKhum4lH8U1UwuLOpgIBC0m_Mzm483", "ٱلشَّرْح", "বক্ষ প্রশস্তকরণ", "মক্কা", "৮", "৩০", "surah_94");
        BookModel at_tin = new BookModel("95", "আত ত্বীন", "uc?export=download&id=1bCvHUmJNpSfFyqVBEonbY8mbeFYpqTUq", "ٱلتِّين", "ডুমুর", "মক্কা", "৮", "৩০", "surah_95");
        BookModel al_alaq = new BookModel("96", "আল আলাক্ব", "uc?export=download&id=1PwNKg8tFHxo7kuGJ_ts8PnIObdj91QUK", "ٱلْعَلَق", "রক্তপিন্ড", "মক্কা", "১৯", "৩০", "surah_96");
        BookModel al_qadr = new BookModel("97", "আল ক্বদর", "uc?export=download&id=1z953c9tJ9fQRrI8act2oCTCOmLhca-Lp", "ٱلْقَدْر", "পরিমাণ", "মক্কা", "৫", "৩০", "surah_97");
        BookModel al_bayyinah = new BookModel("98", "আল বাইয়্যিনাহ", "uc?export=download&id=1N_gGI4PFGDBIEMmMRvR_nbopXWeGk_tf", "ٱلْبَيِّنَة", "সুস্পষ্ট প্রমাণ", "মদীনা", "৮", "৩০", "surah_98");
        BookModel al_zalzalah = new BookModel("99", "আল যিলযাল", "uc?export=download&id=1tT5iCf226WTZtjHHXp-LNH1cMLQSP7Cb", "ٱلزَّلْزَلَة", "ভূমিকম্প", "মদীনা", "৮", "৩০", "surah_99");
        BookModel al_adiyat = new BookModel("100", "আল আদিয়াত", "uc?export=download&id=10G91gEVGfNLhifa-QTPsC-VHPPvCpgRD", "ٱلْعَادِيَات", "অভিযানকারী", "মক্কা", "১১", "৩০", "surah_100");
        BookModel al_qariah = new BookModel("101", "আল ক্বারিয়াহ", "uc?export=download&id=1q9ndl7UTQXheOQMruChzQF9jZPxa7xm1", "ٱلْقَارِعَة", "মহাসংকট", "মক্কা", "১১", "৩০", "surah_101");
        BookModel at_takahur = new BookModel("102", "আত তাকাসূর", "uc?export=download&id=1qUDAE5wndXW9_pDbNiNNKlDXU1FX0z1P", "ٱلتَّكَاثُر", "প্রাচুর্যের প্রতিযোগিতা", "মক্কা", "৮", "৩০", "surah_102");
        BookModel al_asr = new BookModel("103", "আল আসর", "uc?export=download&id=1QBIVm6_bsO1KV8jdeyK8b1EnVuxtg14E", "ٱلْعَصْر", "অপরাহ্ন", "মক্কা", "৩", "৩০", "surah_103");
        BookModel al_humazah = new BookModel("104", "আল হুমাযাহ", "uc?export=download&id=1CdsLAn8xsEc69rOxgWXHoffwlG0riYEJ", "ٱلْهُمَزَة", "পরনিন্দাকারী", "মক্কা", "৯", "৩০", "surah_104");
        BookModel al_fil = new BookModel("105", "আল ফীল", "uc?export=download&id=1RDoEnRS2MIy1sfIiTnuQ5bRXZAB-2tlJ", "ٱلْفِيل", "হাতি", "মক্কা", "৫", "৩০", "surah_105");
        BookModel quraish = new BookModel("106", "কুরাইশ", "uc?export=download&id=1y6z4qvdpOQm__sg2oJ6PLfKRP08iDuVp", "قُرَيْش", "কুরাইশ গোত্র", "মক্কা", "৪", "৩০", "surah_106");
        BookModel al_maun = new BookModel("107", "আল মাউন", "uc?export=download&id=1nCH0p0LNdTRumpb58OymNyynnGLBalZc", "ٱلْمَاعُون", "সাহায্য-সহায়তা", "মক্কা", "৭", "৩০", "surah_107");
        BookModel al_kausar = new BookModel("108", "আল কাউসার", "uc?export=download&id=1w_bOCL08wbKvOJqrVYjdYsIp_ns2Uzcx", "ٱلْكَوْثَر", "প্রাচুর্য", "মক্কা", "৩", "৩০", "surah_108");
        BookModel al_kafirun = new BookModel("109", "আল কাফিরুন", "uc?export=download&id=1tLk5kTmobTHMQ8KfyHr06Njs1zEt9wgO", "ٱلْكَافِرُون", "অস্বীকারকারীগণ", "মক্কা", "৬", "৩০", "surah_109");
        BookModel an_nasr = new BookModel("110", "আন নাসর", "uc?export=download&id=1EY6MLdGixRwjUuCW0I_CfOgdhtOKU-hE", "ٱلنَّصْر", "বিজয়,সাহায্য", "মদীনা", "৩", "৩০", "surah_110");
        BookModel al_lahab = new BookModel("111", "লাহাব", "uc?export=download&id=11nY1R84axiwGa0BIaystqHoxl_rQd43v", "ٱلْمَسَد", "জ্বলন্ত অঙ্গার", "মক্কা", "৫", "৩০", "surah_111");
        BookModel al_ikhlas = new BookModel("112", "আল ইখলাস", "uc?export=download&id=190NKdX60KaUdxIFJCUUyVcqGt0QTqBsr", "ٱلْإِخْلَاص", "একনিষ্ঠতা", "মক্কা", "৪", "৩০", "surah_112");
        BookModel al_falaq = new BookModel("113", "আল ফালাক্ক", "uc?export=download&id=14YuSY1mcyENnAUmkA0ut53RwIGNQRSRj", "ٱلْفَلَق", "নিশিভোর", "মদীনা", "৫", "৩০", "surah_113");
        BookModel an_nas = new BookModel("114", "আন নাস", "uc?export=download&id=1vhNd_g5CMMqPInf-hs8WrojRPgwTN0Kv", "ٱلنَّاس", "মানবজাতি", "মক্কা", "৬", "৩০", "surah_114");

        // Link row with id "0", the shared empty URL and blank other fields; the click handler
        // recognises it by its display name, not by its id.
        BookModel nullBook = new BookModel("0", GlobalVariable.MORE_ISLAMIC_APPS, GlobalVariable.EMPTY_URL, "", "", "", "", "", "");
        // Second link row, told apart from the first only by its name constant.
        BookModel nullBook2 = new BookModel("0", GlobalVariable.MORE_ISLAMIC_APPS2, GlobalVariable.EMPTY_URL, "", "", "", "", "", "");

        // The order of these adds sets each entry's adapter position: for example, the first add
        // is position 0 and the last surah row is position 113.
        books.add(al_fatiha);
        books.add(al_baqarah);
        books.add(al_imran);
        books.add(an_nisa);
        books.add(al_maidah);
        books.add(al_anam);
        books.add(al_araf);
        books.add(al_anfal);
        books.add(at_tawbah);
        books.add(yunus);
        books.add(hud);
        books.add(yusuf);
        books.add(ar_rad);
        books.add(ibrahim);
        books.add(al_hijr);
        books.add(an_nahl);
        books.add(bani_israil);
        books.add(al_kahf);
        books.add(maryam);
        books.add(taha);
        books.add(al_anbiya);
        books.add(al_hajj);
        books.add(al_muminun);
        books.add(an_nur);
        books.add(al_furqan);
        books.add(ash_shuara);
        books.add(an_naml);
        books.add(al_qasas);
        books.add(al_ankabut);
        books.add(ar_rum);
        books.add(luqman);
        books.add(as_sajdah);
        books.add(al_ahzab);
        books.add(saba);
        books.add(fatir);
        books.add(ya_sin);
        books.add(as_saffat);
        books.add(saad);
        books.add(az_zumar);
        books.add(ghafir);
        books.add(fussilat);
        books.add(ash_shura);
        books.add(az_zukhruf);
        books.add(ad_dukhan);
        books.add(al_jathiyah);
        books.add(al_ahqaf);
        books.add(muhammad);
        books.add(al_fath);
        books.add(al_hujurat);
        books.add(qaf);
        books.add(adh_dhariyat);
        books.add(at_tur);
        books.add(an_najm);
        books.add(al_qamar);
        books.add(ar_rahman);
        books.add(al_waqia);
        books.add(al_hadid);
        books.add(al_mujadala);
        books.add(al_hashr);
        books.add(al_mumtahina);
        books.add(as_saf);
        books.add(al_jumuah);
        books.add(al_munafiqun);
        books.add(at_taghaibn);
        books.add(at_talaq);
        books.add(at_tahrim);
        books.add(al_mulk);
        books.add(al_qalam);
        books.add(al_haqqah);
        books.add(al_mearaj);
        books.add(nuh);
        books.add(jinn);
        books.add(al_muzammil);
        books.add(mudassir);
        books.add(qiyamah);
        books.add(human);
        books.add(al_mursalat);
        books.add(an_naba);
        books.add(an_naziat);
        books.add(abasa);
        books.add(at_takwir);
        books.add(al_infitar);
        books.add(al_mutaffifin);
        books.add(al_inshiqaq);
        books.add(al_buruj);
        books.add(at_tariq);
        books.add(al_ala);
        books.add(al_ghasiyah);
        books.add(al_fajr);
        books.add(al_balad);
        books.add(ash_shams);
        books.add(al_lail);
        books.add(ad_duha);
        books.add(al_inshirah);
        books.add(at_tin);
        books.add(al_alaq);
        books.add(al_qadr);
        books.add(al_bayyinah);
        books.add(al_zalzalah);
        books.add(al_adiyat);
        books.add(al_qariah);
        books.add(at_takahur);
        books.add(al_asr);
        books.add(al_humazah);
        books.add(al_fil);
        books.add(quraish);
        books.add(al_maun);
        books.add(al_kausar);
        books.add(al_kafirun);
        books.add(an_nasr);
        books.add(al_lahab);
        books.add(al_ikhlas);
        books.add(al_falaq);
        books.add(an_nas);

        // The two link rows come last, at positions 114 and 115.
        books.add(nullBook);
        books.add(nullBook2);

        // mAdapter keeps this first adapter; the adapter set on the next statement replaces it on
        // screen.
        mAdapter = new BooksAdapter(books, itemClickListener);

        recyclerView.setAdapter(mAdapter);

        // This adapter carries the click lambda, so it is the one the list shows and responds to.
        recyclerView.setAdapter(new BooksAdapter(books, (bookModel, position) -> {

            // The stored name is BASE_BOOK_NAME followed by the row's display name; the same
            // prefixed form is compared with below and is used as the last-read default in
            // handleFab.
            GlobalVariable.BOOK_NAME = GlobalVariable.BASE_BOOK_NAME + bookModel.book_name;
            GlobalVariable.BOOK_URL = bookModel.book_url;
            GlobalVariable.BOOK_ID = bookModel.book_id;
            GlobalVariable.toolbarTitle = bookModel.book_name;
            GlobalVariable.bookModel = bookModel;
            // All six statics are written before the link-row checks, so tapping a link row also
            // overwrites the current book selection.
            GlobalVariable.BOOK_TAG = bookModel.book_tag;
            // The two extra rows at the end of the list are recognised by display name with the
            // same prefix added above. A real book with the same name would also open the store
            // page instead of the reader.
            if (GlobalVariable.BOOK_NAME.equals(GlobalVariable.BASE_BOOK_NAME + GlobalVariable.MORE_ISLAMIC_APPS)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
                }
            } else if (GlobalVariable.BOOK_NAME.equals(GlobalVariable.BASE_BOOK_NAME + GlobalVariable.MORE_ISLAMIC_APPS2)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            } else {

                // Online with a loaded interstitial, the ad is shown first and the reader opens
                // when it closes; online without a loaded ad, the reader opens at once and a new
                // ad is requested for the next tap; offline, the reader opens at once.
                if (Helper.isNetworkAvailable(this)) {

                    if (mInterstitialAd.isLoaded()) {
                        // showPDF installs a fresh listener and shows the ad; the reader is
                        // started from that listener's onAdClosed.
                        showPDF();
                    } else {
                        showPDFwithoutInternet();
                        // The request is made after the reader has been started, so it completes
                        // in the background for a later tap.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    showPDFwithoutInternet();
                }
            }
        }));


        // Ads are initialised after the list is built; no tap can be delivered before onCreate
        // returns, so mInterstitialAd is assigned before the click handler first reads it.
        MobileAds.initialize(this, getString(R.string.app_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        // First interstitial request; until it loads, online taps take the no-ad path above.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner gets its own request, separate from the interstitial's.
        mAdView.loadAd(adRequest);


        // Starts the rewarded-ad load chain; see loadRewardAds for how it re-requests.
        loadRewardAds();

        // Needs recyclerView and lastReadFab to be assigned already, which is why it runs after
        // they are found.
        handleFab();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // With the drawer indicator off, the toggle shows the icon set below. Toolbar navigation
        // clicks go to the listener set below instead of the toggle's default handling.
        toggle.setDrawerIndicatorEnabled(false);

        // Same preference file and key as setThemeMode: true gives the white drawer icon and a
        // white title, false the default icon and a black title.
        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean poweroff = sharedPreferences.getBoolean("", false);

        if (poweroff) {

            toggle.setHomeAsUpIndicator(R.drawable.ic_hamburger_icon_white);
            appTitle.setTextColor(getResources().getColor(R.color.white));
        } else {

            toggle.setHomeAsUpIndicator(R.drawable.ic_hamburger_icon);
            appTitle.setTextColor(getResources().getColor(R.color.black));
        }

        drawer.addDrawerListener(toggle);
        // Syncs the toggle with the drawer's current open or closed state after the listener is
        // attached.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        // Flips the drawer: an open drawer is closed and a closed one is opened.
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        // The free space is compared in whatever unit DeviceMemory.getInternalFreeSpace returns;
        // below 512 the warning dialog is shown on each onCreate, including restarts after a
        // download.
        if (checkDeviceROMspace() < 512) {
            lowMemorySpaceWarning();
        }
    }


    /**
     * Thin wrapper so the threshold check above reads as a single call.
     */
    private long checkDeviceROMspace() {
        return DeviceMemory.getInternalFreeSpace();
    }

    /**
     * Warning dialog that is cancelable and whose OK button only dismisses it; it changes no
     * state.
     */
    void lowMemorySpaceWarning() {

        SweetAlertDialog dialog = new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.WARNING_TYPE);

        dialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        dialog.setTitleText("ফোন মেমোরি/স্টোরেজ স্বল্পতা");
        dialog.setContentText("আপনার ফোন স্টোরেজ ৫১২এমবির কম ফ্রি/ফাঁকা রয়ছে। এপটি ভালভাবে চালাতে দয়া করে স্পেস ফাঁকা করুন। কম স্টরেজের জন্য ফাইল লোড নাও হতে পারে!");
        dialog.setCancelable(true);
        dialog.setConfirmText("OK");
        dialog.setConfirmClickListener(sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();
        });
        dialog.show();
    }

    /**
     * Hides the button's text label while the list scrolls down and shows it for any other scroll
     * change; the last two branches have the same effect. Tapping the button reopens the last-read
     * book.
     */
    private void handleFab() {

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY > oldScrollY) {
                    fabText.setVisibility(View.GONE);
                } else if (scrollX == scrollY) {
                    fabText.setVisibility(View.VISIBLE);
                } else {
                    fabText.setVisibility(View.VISIBLE);
                }
            }
        });

        lastReadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tells the reader that this launch comes from the last-read button rather than
                // from a list tap.
                GlobalVariable.isLastRead = true;

                SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);

                // Defaults when nothing was saved: the name falls back to BASE_BOOK_NAME plus "Al
                // Fatiha" and the page to 0.
                String book_name = sharedPreferences.getString(GlobalVariable.BOOK_NAME_Prefs, GlobalVariable.BASE_BOOK_NAME + "Al Fatiha");
                int book_page = sharedPreferences.getInt(GlobalVariable.BOOK_PAGE_Prefs, 0);
                // The default title is read before BOOK_NAME is overwritten on the next line, so
                // it falls back to the previously selected name. Only the name, page and title are
                // restored; BOOK_URL, BOOK_ID and BOOK_TAG keep the values from the last list tap.
                String toolbar_title = sharedPreferences.getString(GlobalVariable.Toolbar_Title_Prefs, GlobalVariable.BOOK_NAME);

                GlobalVariable.BOOK_NAME = book_name;
                GlobalVariable.BOOK_PAGE = book_page;
                GlobalVariable.toolbarTitle = toolbar_title;

                Intent intent = new Intent(HomeActivity.this, PdfReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);

            }
        });

    }

    /**
     * Replaces the rewardedAd field with a new instance on every call. When loading fails it calls
     * itself again at once, with no delay or retry count.
     */
    private void loadRewardAds() {

        rewardedAd = new RewardedAd(this, "ca-app-pub-0000000000000000/0000000000");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {

            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load, try again.
                loadRewardAds();
            }
        };
        // The load callback is passed with the request; on success nothing happens here, and the
        // ad waits until showRewardAds checks isLoaded().
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        // Registered on the instance created above; its shown callback clears the field's
        // reference to that instance.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
            }
        });
    }

    /**
     * Shows the rewarded ad only if it has loaded; otherwise it just logs, so no reward and no
     * database change happen.
     */
    private void showRewardAds(String book_id) {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    loadRewardAds();
                }

                @Override
                public void onRewardedAdClosed() {

                    loadRewardAds();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                    // The id is parsed as a base-10 integer, so "36" becomes 36; an id that is not
                    // numeric throws NumberFormatException here.
                    db.fileClass().update(false, Integer.parseInt(book_id));
                    // Restarts this screen after the update so the list is rebuilt.
                    Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                    overridePendingTransition(0, 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Ad failed to display.
                    loadRewardAds();
                }
            };
            rewardedAd.show(this, adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process, so only in-app
     * senders reach broadcastReceiver.
     */
    private void registerReceiver() {

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * If permission is missing it only asks for it; onRequestPermissionsResult just shows a toast,
     * so the caller must call this again after the grant for the download to start.
     */
    public void downloadFile() {
        if (checkPermission()) {
            startDownload();
        } else {
            requestPermission();
        }
    }

    /**
     * The service intent carries no extras.
     */
    private void startDownload() {
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }

    /**
     * Offers one positive button, which calls showRewardAds with the given id; there is no
     * negative button, so the dialog is left by dismissing it.
     */
    private void showVideoAdsDialog(String bookID) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.req_header));

        alertDialog.setMessage(getString(R.string.req_body));

        alertDialog.setPositiveButton("Watch a video ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                showRewardAds(bookID);
            }
        });

        final AlertDialog dialog = alertDialog.create();
        // The positive button can be fetched only after the dialog is shown, so its colour is set
        // from the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        dialog.show();
    }

    /**
     * Back closes the drawer first; only with the drawer closed does it open the exit dialog.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            exit();
        }

    }


    /**
     * Each branch falls through to closing the drawer and returning true, so every item counts as
     * handled, even an id matching no branch.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.rate) {
            getPackageName();

            PACKAGE_NAME = getApplicationContext().getPackageName();

            try {
                // The market: scheme is tried first; if no app handles it, the
                // ActivityNotFoundException sends the user to the web store page for the same
                // package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
            }

        } else if (id == R.id.about) {

            pageTransition(AboutUs.class);

        } else if (id == R.id.copyright) {

            pageTransition(Copyright.class);

        } else if (id == R.id.more) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
            }

        } else if (id == androidx.appcompat.R.id.home) {

            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);

        }
        else if (id == R.id.settings) {

            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);

        } else if (id == R.id.share) {
            shareApp();

        } else if (id == R.id.facebook_group) {

            // Each of the external-link items here opens one fixed web address with ACTION_VIEW,
            // leaving the choice of app to the system.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000")));
            }


        } else if (id == R.id.facebook_page) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page/")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page/")));
            }


        } else if (id == R.id.youtube) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000")));
            }


        } else if (id == R.id.website) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/")));
            }


        } else if (id == R.id.bookmarks) {

            pageTransition(BookmarkedActivity.class);

        } else if (id == R.id.report_us) {
            // The subject has the form "About <app name>(<package>)", so for package p.q it
            // becomes "About Name(p.q)".
            String appName = getString(cn.pedant.SweetAlert.R.string.app_name);
            String pname = getApplicationContext().getPackageName();
            String to = "feedback@publisher.example";
            composeEmail(new String[]{to}, "About " + appName + "(" + pname + ")");
        }


        // Reached after every branch, so the drawer closes even when the item started another
        // screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    /**
     * The no-animation flag together with overridePendingTransition(0, 0) makes the switch
     * instant; the current activity is not finished, so it stays in the back stack.
     */
    private void pageTransition(Class mClass) {
        Intent intent = new Intent(this, mClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Checks for the book file at the path Helper.bookFile builds for this context.
     */
    public boolean isFilePresent() {
        File pdfFile = Helper.bookFile(context);
        return pdfFile.exists();
    }


    /**
     * For the name "surah_1" it checks "surah_1.pdf" directly inside the Downloads directory.
     */
    public boolean isFilePresent(String fileName) {
        // This looks in the public Downloads folder for the given name.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + fileName + ".pdf";
        File file = new File(path);
        return file.exists();
    }

    /**
     * Despite its name, it also runs online whenever no interstitial is loaded; it simply starts
     * the reader with no extras.
     */
    private void showPDFwithoutInternet() {
        Intent intent = new Intent(this, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * The listener is replaced on each call, so only the latest one runs. The reader opens from
     * onAdClosed, and a new ad is requested when an ad opens, is closed, fails to load or leaves
     * the app.
     */
    private void showPDF() {

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("home","loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // The error code from the failed request is only logged; a new request has already
                // been made on the line above.
                Log.d("home","This is why: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","opened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","left page");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                Log.d("home","closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(HomeActivity.this, PdfReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);

            }
        });

        // Callers reach this method only after isLoaded() returned true, so the else branch is a
        // fallback that only logs.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    /**
     * Only the write permission is checked, although requestPermission asks for both read and
     * write.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // are granted: for example, 0 + -1 = -1 gives the denied toast.
            if (grantResults.length > 0 && grantResults[0] + grantResults[1] == 0) {
                Toast.makeText(this, "Permission granted!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied, Please allow to proceed!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose items onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    protected void onResume() {

        // Starts the update check before the superclass's onResume.
        showUpdateVersionMessage();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate goes with this instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Exit dialog with three choices: Exit, a store-rating link, and Cancel, which only dismisses
     * it.
     */
    void exit() {
        SweetAlertDialog dialog = new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.WARNING_TYPE);

        dialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        dialog.setTitleText("Do you want to exit from the app?");
        dialog.setCancelable(true);
        dialog.setConfirmText("Exit");
        dialog.setConfirmClickListener(sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();
            // Brings the home screen to the front before the app's activities are closed.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);

            // finishAffinity closes this task's activities, and System.exit(0) then ends the
            // process, so no code after it runs.
            finishAffinity();
            finish();
            System.exit(0);
        });

        dialog.setNeutralText("Rate 5 star");
        dialog.setNeutralClickListener(sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();

            // Same market-then-web fallback as the drawer's rate item.
            PACKAGE_NAME = getApplicationContext().getPackageName();

            try {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
            }

        });

        dialog.setCancelButton("Cancel", sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();

        });

        dialog.show();
    }

    /**
     * Toolbar menu handler; the video item is consumed without any action, and unknown ids go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.rate:
                rateThisApp();
                return true;

            case R.id.more_apps:
                // The more_apps item shares the app link instead of opening a store page.
                shareApp();
                return true;

            case R.id.bookmarks:

                pageTransition(BookmarkedActivity.class);
                return true;


            case R.id.settings:

                pageTransition(Settings.class);
                return true;

            case R.id.video:

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the store link as plain text with ACTION_SEND; the system chooses or asks for the
     * receiving app.
     */
    private void shareApp() {

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);

        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=devsbrain.tafsiribnkathir");
        share.setType("text/plain");
        startActivity(share);
    }

    /**
     * Shows the library's update dialog with only an update button: the dismiss and
     * do-not-show-again buttons get null and it cannot be cancelled.
     */
    private void showUpdateVersionMessage() {
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setDisplay(Display.DIALOG);
        appUpdater.setButtonUpdate("Update now");
        appUpdater.setButtonDismiss(null);
        appUpdater.setButtonDoNotShowAgain(null);
        appUpdater.setCancelable(false);
        appUpdater.start();
    }

    /**
     * Schedules a daily wake-up broadcast to MyReceiver at the next 07:00:00 local time.
     */
    private void fireNotification() {

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        // Every launch builds the same component with request code 0, so cancel() below matches
        // the alarm set by an earlier launch and only one stays scheduled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The PendingIntent above was created before this data was set.
        intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        alarmManager.cancel(pendingIntent);

        Calendar calendar = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        // At 09:15 the time is after 07:00, so the first trigger moves to tomorrow at 07:00; at
        // 06:30 it stays today at 07:00.
        if (time.after(calendar)) {
            Log.d("Hey", "Added a day");
            calendar.add(Calendar.DATE, 1);
        }

        // The interval is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int;
        // RTC_WAKEUP wakes the device at wall-clock time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
        Log.d("Alarm", "Alarms set for everyday 7.30 am.");
    }

    /**
     * Asks the Play in-app review API for a review flow and launches it; if the request fails, the
     * fallback dialog is shown instead.
     */
    public void showRateApp() {
        // Google rate app api
        final ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {

            if (task.isSuccessful()) {

                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                // Launching may show nothing to the user, and the completion listener receives no
                // rating result.
                Task<Void> flow = manager.launchReviewFlow(HomeActivity.this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished; whether the user rated the app is not reported.
                });
            } else {
                // There was some problem, show the dialog with Yes No buttons
                showRateAppFallbackDialog();
            }
        });
    }

    /**
     * Each button handler and the dismiss listener are empty, so any choice only closes the
     * dialog.
     */
    private void showRateAppFallbackDialog() {

        new MaterialAlertDialogBuilder(this)

                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialogInterface, i) -> {

                })
                .setNegativeButton(R.string.rate_btn_neg, (dialogInterface, i) -> {

                })
                .setNeutralButton(R.string.rate_btn_nut, (dialogInterface, i) -> {

                })
                .setOnDismissListener(dialogInterface -> {

                })
                .show();
    }

    /**
     * Rating prompt whose confirm button opens the app's store page, with the same market-then-web
     * fallback; cancel only dismisses.
     */
    void rateThisApp() {
        SweetAlertDialog dialog = new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

        dialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        dialog.setTitleText(getString(R.string.rate_description));
        dialog.setConfirmText(getString(R.string.rate_title));

        dialog.setConfirmClickListener(sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();

            PACKAGE_NAME = getApplicationContext().getPackageName();

            try {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
            }

        });

        dialog.setCancelButton("Cancel", sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();

        });

        dialog.show();
    }

    /**
     * ACTION_SENDTO with a mailto: URI; the resolveActivity check means nothing happens when no
     * app can handle it, so startActivity cannot throw ActivityNotFoundException here.
     */
    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    /**
     * Applies the stored choice app-wide through AppCompatDelegate: true selects night mode and
     * false or a missing value selects day mode.
     */
    private void setThemeMode() {

        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean poweroff = sharedPreferences.getBoolean("", false);

        if (poweroff) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
