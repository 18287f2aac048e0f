/*
 * Runs each feature from its entry point under Robolectric. Weather requests go through the JVM
 * HTTP proxy settings to the local WeatherServer. breakServer swaps in a socket that replies with
 * non-HTTP text, to exercise the failure path. settle lets background requests finish and their
 * main-looper callbacks run, and started drains the queue of started services. The tests cover the
 * widgets, service start and stop, city search and location, the settings dialog and the theme
 * lists.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.*;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import app.theme.R;
import app.theme.morning.flight.weather.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.*;
import java.util.List;

import weatherserver.WeatherServer;

/**
 * 各功能从程序的入口运行，天气来自 stubs/ 的替身
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    /**
     * Static so that the server is started once and reused by later test instances.
     */
    static int port;

    final Application app = RuntimeEnvironment.getApplication();

    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void setUp() throws Exception {
        // A port of 0 lets the system choose a free port, and the one actually bound is kept.
        port = port > 0 ? port : WeatherServer.start(0).getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Each test points the proxy back at the working server, which undoes an earlier
        // breakServer.
        System.setProperty("http.proxyPort", "" + port);
    }

    static void breakServer() throws Exception {
        // Bound to loopback on a system-chosen port with a backlog of 9, then made the proxy.
        final ServerSocket socket = new ServerSocket(0, 9, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", "" + socket.getLocalPort());
        new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // Every connection gets a plain "down" line instead of an HTTP response,
                        // so each weather request fails. The loop ends only on an exception.
                        socket.accept().getOutputStream().write("down\r\n".getBytes());
                    }
                } catch (Exception e) {
                    // 结束
                }
            }
        }.start();
    }

    static void settle() throws Exception {
        // About 3 seconds in all. Each round sleeps 100 ms of real time for HTTP on other threads,
        // then runs 100 ms of main-looper time so posted callbacks run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    boolean started(Class<?> cls) {
        boolean found = false;
        // Drains the whole queue, so a later call sees only services started since this one.
        for (Intent i; null != (i = shadowOf(app).getNextStartedService()); ) {
            found |= i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    void update(String city) throws Exception {
        LocationSettingsWriter.writeLocation(app.getContentResolver(), city);
        // Writes the city, then runs one update through WeatherUpdateService as the alarm would.
        buildService(WeatherUpdateService.class, null).create().startCommand(0, 1);
        settle();
    }

    View widget(Class<? extends AppWidgetProvider> provider) {
        return widgets.getViewFor(widgets.createWidget(provider, R.layout.widget));
    }

    String sent() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The value extra of the last broadcast sent, which is how CitySearchDialog reports a
        // pick.
        return sent.get(sent.size() - 1).getStringExtra("value");
    }

    @Test
    public void widgetsShowStoredCityWeatherOrNoData() throws Exception {
        View[] views = {widget(LargeWidgetProvider.class), widget(SmallWidgetProvider.class),
            widget(MiniWidgetProvider.class)};
        // Adding widgets must have started an update.
        assertTrue(started(WeatherUpdateService.class));
        update("Atlantis");
        // Atlantis is not in the server's table, so the request gets a 404 and the temperature and
        // condition stay empty.
        assertEquals("", text(views[0], R.id.widget_temp) + text(views[2], R.id.widget_condition));
        update("London");
        assertEquals("London 12°", text(views[2], R.id.widget_city) + " " + text(views[2], R.id.widget_temp));
        // The server starts at 12° and adds 1° a day with min and max 3° off, giving 9/15, 10/16
        // and 11/17.
        assertEquals("12° 9/15°  10/16°  11/17°", text(views[1], R.id.widget_temp) + " " + text(views[1], R.id.widget_forecast));
        assertEquals("9/15°  10/16°  11/17°", text(views[0], R.id.widget_forecast));
        breakServer();
        update("London");
        // After breakServer the failure path shows "No weather data" on the large and mini
        // widgets.
        assertEquals("No weather data", text(views[0], R.id.widget_condition));
        assertEquals("No weather data", text(views[2], R.id.widget_condition));
    }

    @Test
    public void lastWidgetDisabledStopsWidgetService() {
        new LargeWidgetProvider().onEnabled(app);
        new MiniWidgetProvider().onEnabled(app);
        // 进程重启
        org.robolectric.util.ReflectionHelpers.setStaticField(WidgetCountTracker.class, "count", 0);
        new LargeWidgetProvider().onDisabled(app);
        assertNull(shadowOf(app).getNextStoppedService());
        new MiniWidgetProvider().onDisabled(app);
        assertTrue(started(WidgetService.class) && null != shadowOf(app).getNextStoppedService());
    }

    @Test
    public void searchPickClearAndLocateCity() throws Exception {
        CitySearchDialog dialog = setupActivity(CitySearchDialog.class);
        TextView input = (TextView) dialog.findViewById(R.id.city_input);
        input.setText("lon");
        // Only "Londonderry" starts with "londond", since "London" is shorter, so it is row 0.
        input.setText("londond");
        settle();
        ((ListView) dialog.findViewById(R.id.city_list)).performItemClick(null, 0, 0);
        assertEquals("Londonderry", sent());
        assertTrue(Activity.RESULT_OK == shadowOf(dialog).getResultCode() && dialog.isFinishing());
        input.setText("");
        // An empty query empties the result list.
        assertEquals(0, CitySearchDialog.getAdapter(dialog).getCount());

        LocationManager locations = (LocationManager) app.getSystemService("location");
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);
        }
        View locate = setupActivity(CitySearchDialog.class).findViewById(R.id.city_locate);
        locate.performClick();
        assertEquals("No weather data", ShadowToast.getTextOfLatestToast());
        shadowOf(locations).setProviderEnabled("gps", true);
        Location here = new Location("gps");
        here.setLatitude(51);
        // Longitude defaults to 0. The distance to London is hypot(0.5, 0.1), about 0.51, and to
        // Londonderry hypot(4, 7.3), about 8.3, so London is chosen.
        shadowOf(locations).simulateLocation(here);
        locate.performClick();
        settle();
        assertEquals("London", sent());
        assertEquals("London,2643743", LocationSettingsWriter.readLocation(app.getContentResolver()));
    }

    /**
     * Opens the settings dialog, clicks the given views in order, checks whether the activity is
     * finishing, and returns the next activity it started, or null.
     */
    Intent settings(boolean finishes, int... clicks) {
        SettingsActivity activity = setupActivity(SettingsActivity.class);
        for (int id : clicks) {
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        assertEquals(finishes, activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void uninstallCloseAndFeedback() {
        Intent delete = settings(true, R.id.settings_uninstall, R.id.dialog_confirm);
        assertEquals(Intent.ACTION_DELETE + "package:app.theme", delete.getAction() + delete.getData());
        assertNull(settings(true, R.id.settings_uninstall, R.id.dialog_cancel));
        assertNull(settings(true, R.id.settings_close));
        Intent chooser = settings(false, R.id.settings_feedback);
        // Feedback opens a chooser whose wrapped intent carries the feedback url and leaves the
        // activity open.
        assertEquals("http://app.theme/feedback", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData() + "");
    }

    @Test
    public void cityAndSettingsReachWidgetService() {
        buildService(WidgetService.class, null).create();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService("alarm"));
        // The default 60-minute interval gives an hourly alarm.
        assertEquals(AlarmManager.INTERVAL_HOUR, alarms.peekNextScheduledAlarm().interval);
        org.robolectric.android.controller.ActivityController<?> activity = buildActivity(SettingsActivity.class).setup();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        app.sendBroadcast(new Intent("set_value").putExtra("value", "Paris").setPackage("app.theme"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paris", LocationSettingsWriter.readLocation(app.getContentResolver()));
        assertTrue("Paris".equals(text(dialog, R.id.settings_city)) && started(WeatherUpdateService.class));
        // The checkbox starts checked, so one click disables updates and the alarm is cancelled.
        dialog.findViewById(R.id.settings_auto).performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        dialog.findViewById(R.id.settings_interval).performClick();
        // 60 doubles to 120.
        assertEquals(120, IntervalSetting.getMinutes(app));
        assertTrue(started(WeatherUpdateService.class));
        // A second service created then destroyed clears the static listeners. The update click
        // then starts nothing.
        buildService(WidgetService.class, null).create().destroy();
        dialog.findViewById(R.id.settings_update).performClick();
        assertFalse(started(WeatherUpdateService.class));
        activity.destroy();
        // onDestroy must unregister the receiver.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("set_value")));
    }

    static BaseListFragment list(int id) {
        return (BaseListFragment) setupActivity(ThemeActivity.class).getFragmentManager().findFragmentById(id);
    }

    /**
     * Passes only if FragmentFactory.createFragment(103) at the end throws
     * IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void launcherListsTapPullAndUnknownPost() {
        BaseListFragment themes = list(R.id.theme_list);
        ViewGroup row = (ViewGroup) themes.adapter.getView(0, null, themes.listView);
        assertEquals(3, row.getChildCount());
        row.getChildAt(0).performClick();
        // Tapping the first child clears the first topic's new flag.
        assertEquals(0, themes.topics.get(0).getNewFlag());
        Intent chooser = shadowOf(themes.activity).getNextStartedActivity();
        assertEquals("Morning Flight", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(themes.topics.get(0).url, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData() + "");
        assertEquals(1, ActionLogger.getInstance(101).clicks);
        BaseListFragment topics = list(R.id.topic_list);
        assertEquals(1, topics.adapter.getItem(0).size());
        topics.refreshLayout.setRefreshing(true);
        topics.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // onRefresh must end the refreshing state and show the update toast.
        assertFalse(topics.refreshLayout.isRefreshing());
        assertEquals("Theme list updated", ShadowToast.getTextOfLatestToast());
        FragmentFactory.createFragment(103);
    }
}
