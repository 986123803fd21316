package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.valmerix.R;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Study history: the study screen lists each day the learner studied, with its counts and content; its search finds them, and says when nothing matches. */
@RunWith(RobolectricTestRunner.class)
public class StudyHistoryTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend(); // the JVM's one stand-in: the app's RestClient keeps the first one it is pointed at
    }

    @Test
    public void theStudiedDaysAreListed() throws Exception {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst());
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);

        // Android installs the image loader's provider at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valmerix.com.squareup.picasso");

        StudyActivity screen = Robolectric.buildActivity(StudyActivity.class).setup().get();
        RecyclerView history = screen.findViewById(R.id.rvStudyHistory);
        for (int i = 0; i < 100 && history.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(24, history.getAdapter().getItemCount());
        history.measure(0, 0);
        history.layout(0, 0, 1080, 5000);
        assertEquals("10 Dec", ((TextView) history.getChildAt(0).findViewById(R.id.tvDate)).getText().toString());
        assertEquals("1", ((TextView) history.getChildAt(0).findViewById(R.id.tvDocCount)).getText().toString());
        assertTrue("the day lists its doc as a doc", UserRun.texts(history.getChildAt(0)).contains("Real Numbers: Notes\nDoc\n12 pages"));

        // a search of four letters lists the studied content that matches
        UserRun.tap(screen, R.id.ivSearch);
        SearchStudyAcivity search = (SearchStudyAcivity) UserRun.next(screen);
        search.binding.searchInput.setText("real");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UserRun.waitFor(() -> search.binding.suggestionsList.getAdapter() != null);
        String real = UserRun.screen(search, "study-search");
        assertTrue(real.contains("Real Numbers: Notes\nDoc\n12 pages"));
        assertFalse("only what matches", real.contains("Quadratic equations: notes"));

        // another query lists its own match
        search.binding.searchInput.setText("quadratic");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UserRun.waitFor(() -> UserRun.texts(search.binding.suggestionsList).contains("Quadratic equations: notes"));
        String quadratic = UserRun.screen(search, "study-search-other");
        assertTrue(quadratic.contains("Quadratic equations: notes\nDoc\n8 pages"));
        assertFalse(quadratic.contains("Real Numbers: Notes"));

        // a query that matches nothing says so
        search.binding.searchInput.setText("zebra");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UserRun.waitFor(() -> search.binding.noDataLayout.getVisibility() == View.VISIBLE);
        String none = UserRun.screen(search, "study-search-none");
        assertTrue(none, none.contains("No results found") && !none.contains("Quadratic equations: notes"));
    }

    /** From Home's side bar: each count of a day reads with its label, a count of 1 singular and more plural, on every row of a long history. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSideBarsStudyActivityLabelsEachCount() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valmerix.com.squareup.picasso");
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.profileHeader); // the header's Menu opens the side bar
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, home.getString(R.string.study_activity));
        StudyActivity study = (StudyActivity) UserRun.next(home);
        UserRun.waitFor(() -> UserRun.shows(study, "Real Numbers: Notes"));
        String shown = UserRun.screen(study, "study-history");
        assertTrue(shown, shown.contains("1\nDoc\n") && shown.contains("2\nVideos\n"));

        // the seed's 24 days, scrolled down and back up: a reused row labels its counts anew
        RecyclerView days = study.findViewById(R.id.rvStudyHistory);
        Pattern counted = Pattern.compile("(?m)^(\\d+)\n(?:Doc|Video|Test)(s?)$");
        for (int dy : new int[] {300, -300}) {
            for (int step = 0; step < 30; step++) {
                days.scrollBy(0, dy);
                for (Matcher label = counted.matcher(UserRun.texts(days)); label.find(); ) {
                    assertEquals(label.group(), label.group(1).equals("1"), label.group(2).isEmpty());
                }
            }
            assertTrue(UserRun.texts(days).contains(dy > 0 ? "17 Nov" : "10 Dec"));
        }
        UserRun.idle();

        // a study card opens its doc, loaded
        UserRun.tap(study, "Real Numbers: Notes");
        DocViewerActivity doc = (DocViewerActivity) UserRun.next(study);
        UserRun.waitFor(() -> doc.getToolbarBinding() != null);
        assertTrue(UserRun.screen(doc, "study-card-doc").contains("Real Numbers: Notes"));
    }

    @Test
    public void offlineNothingIsFetchedAndTheDownloadsOpen() throws Exception {
        // Robolectric's network has no internet capability unless a test gives it one
        StudyActivity screen = Robolectric.buildActivity(StudyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.binding.imageView.noInternetLayout.getVisibility());
        assertEquals("no history is asked for", null, ((RecyclerView) screen.findViewById(R.id.rvStudyHistory)).getAdapter());

        screen.binding.imageView.downloadsCard.performClick();
        assertEquals(OfflineContentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
