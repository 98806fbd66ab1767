/*
 * Tests the integration dashboard: how SwitchSectionView turns a section into rows, how
 * DashboardViewModel builds its sections from the engine's state, how DashboardActivity opens over
 * a host, and the report the model logs. Tests that need a running engine start it through
 * EngineStart and stop the returned server in a finally block. Registry entries and format
 * switches that a test changes are undone in the same way. The model fills its state flows
 * asynchronously, so the tests poll those flows, and the main looper, for a bounded time before
 * they assert.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.mibefen.sdk.R;
import com.mibefen.sdk.configuration.model.AdapterStatus;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The integration dashboard's section view (J15): the networks with their status, and its switches. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewTest {
    /**
     * The Robolectric application serves as the context for inflation, colours and the package
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fresh folder for each test, where the served config files are written.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SwitchSectionView sectionView() {
        // Inflates with a null root, so the section_item LinearLayout itself becomes the view that
        // SwitchSectionView wraps.
        return new SwitchSectionView((LinearLayout) LayoutInflater.from(app).inflate(R.layout.section_item, null));
    }

    private static String text(View row, int id) {
        // Reads a row's TextView by id; it throws NullPointerException if the row has no such
        // view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void networksShowTheirVersionsLimitsAndStatus() {
        SwitchSectionView view = sectionView();
        List<InfoItem> networks = new ArrayList<>();
        // The fields are the name, the SDK version, the supported range, the interstitial limit
        // and the rewarded limit, then the status; here the interstitial limit is "5" and the
        // rewarded limit is null.
        networks.add(new InfoItem.AdNetworkItem("AdMob", "23.0.0", "22.0.0 - 23.1.0", "5", null, AdapterStatus.COMPLETE));
        networks.add(new InfoItem.AdNetworkItem("Moloco", "1.0.0", "2.0.0 - 3.0.0", null, "8", AdapterStatus.VERSION_MISMATCH));
        view.bindSection(new SectionItem(new TextSource.StringResource(R.string.ah_ad_networks), networks, SectionType.AD_NETWORKS),
                () -> Unit.INSTANCE);

        assertEquals("Ad networks", view.getHeaderView().getText().toString());
        LinearLayout rows = view.getItemsView();
        assertEquals(3, rows.getChildCount()); // two networks and the separator between them
        View admob = rows.getChildAt(0);
        assertEquals("AdMob", text(admob, R.id.tv_network_name));
        assertEquals("SDK version: 23.0.0", text(admob, R.id.tv_sdk_version));
        assertEquals("Interstitial time limit: 5", text(admob, R.id.tv_interstitial_time_limit));
        // A null rewarded limit hides that row instead of showing it empty.
        assertFalse(admob.findViewById(R.id.tv_rewarded_time_limit).getVisibility() == View.VISIBLE);
        assertEquals("Status: Complete", text(admob, R.id.tv_status));
        assertEquals(ContextCompat.getColor(app, R.color.ah_success_green),
                ((TextView) admob.findViewById(R.id.tv_status)).getCurrentTextColor());
        // Index 2, because index 1 holds the separator.
        View moloco = rows.getChildAt(2);
        assertEquals("Status: Version mismatch", text(moloco, R.id.tv_status));
        assertEquals(ContextCompat.getColor(app, R.color.ah_error_red),
                ((TextView) moloco.findViewById(R.id.tv_status)).getCurrentTextColor());
    }

    @Test
    public void formatStatusRowsAndSwitches() {
        SwitchSectionView view = sectionView();
        AtomicBoolean enabled = new AtomicBoolean(false);
        AtomicInteger updates = new AtomicInteger();
        List<InfoItem> items = new ArrayList<>();
        items.add(new InfoItem.AdFormatItem(IntegrationStatus.SUCCESS_IMPRESSION));
        // The switch reads its state through enabled::get and writes it through the callback.
        items.add(new InfoItem.SwitchItem(new TextSource.DynamicString("Block all"), new TextSource.DynamicString("blocks every ad"),
                enabled::get, value -> {
                    enabled.set(value);
                    return Unit.INSTANCE;
                }));
        // A blank title, plus a callback that counts every change made through the section's
        // switches.
        view.bindSection(new SectionItem(new TextSource.DynamicString(""), items, SectionType.FEATURES), () -> {
            updates.incrementAndGet();
            return Unit.INSTANCE;
        });

        // A blank title hides the header.
        assertFalse(view.getHeaderView().getVisibility() == View.VISIBLE);
        View status = view.getItemsView().getChildAt(0);
        assertEquals("Impression recorded", text(status, R.id.tv_label));
        assertEquals("Successful", text(status, R.id.tv_value));

        // The switch is at index 2, after the status row and its separator.
        View toggle = view.getItemsView().getChildAt(2);
        assertEquals("Block all", text(toggle, R.id.tv_switch_title));
        // The click flips the switch from false to true: the item's callback stores true and the
        // section callback runs once.
        toggle.performClick();
        assertTrue(enabled.get());
        assertEquals(1, updates.get());
    }

    @Test
    public void theDashboardShowsTheEnginesInitStateAndTheNetworksStatus() throws Exception {
        // The served SDK config enables Moloco and supports 1.0.0 only; the installed one is 3.5.0.
        Path configs = folder.newFolder().toPath();
        // The path is relative to the working directory, so the test reads the shipped assets from
        // the module directory.
        Path shipped = Paths.get("src/main/assets/ad-quality");
        for (String name : new String[] {"bl.json", "adv_filter.json", "wrapper.js"}) {
            Files.copy(shipped.resolve(name), configs.resolve(name));
        }
        JSONObject sdk = new JSONObject(new String(Files.readAllBytes(shipped.resolve("sdk_c.json")), StandardCharsets.UTF_8));
        // Enables the network and replaces its supported list with a single entry, so the
        // installed SDK falls outside the supported range.
        sdk.getJSONObject("enabledNetworks").put("moloco", true);
        sdk.getJSONObject("supportedVersions").put("moloco", new JSONArray().put(new JSONObject().put("ad_ver", "1.0.0").put("sdk_ver", "2.35.0")));
        Files.write(configs.resolve("sdk_c.json"), sdk.toString().getBytes(StandardCharsets.UTF_8));
        // Starts the engine against a local server that serves this folder; the returned server
        // must be stopped in the finally block.
        AdQualityConfigServer server = EngineStart.initialized(configs);
        try {
            DashboardViewModel model = new DashboardViewModel();
            model.setupGeneralInfoTab();
            model.setupAdNetworkTab();
            // Polls at most 100 times 20 ms, about 2 s, until both tabs have produced sections.
            for (int i = 0; i < 100 && (model.getGeneralInfoStateFlow().getValue().isEmpty()
                    || model.getAdNetworksStateFlow().getValue().isEmpty()); i++) Thread.sleep(20);
            SwitchSectionView view = sectionView();
            // Section index 2 of the general tab holds the engine's init state, shown as the value
            // of its first row.
            view.bindSection(model.getGeneralInfoStateFlow().getValue().get(2), () -> Unit.INSTANCE);
            assertEquals("InitializationSucceeded", text(view.getItemsView().getChildAt(0), R.id.tv_value));
            view.bindSection(model.getAdNetworksStateFlow().getValue().get(0), () -> Unit.INSTANCE);
            View moloco = null;
            // Rows are scanned because separators have no network-name view (findViewById returns
            // null) and the position of the network row is not fixed.
            for (int i = 0; i < view.getItemsView().getChildCount(); i++) {
                View row = view.getItemsView().getChildAt(i);
                if (row.findViewById(R.id.tv_network_name) != null && "Moloco".equals(text(row, R.id.tv_network_name))) moloco = row;
            }
            assertEquals("Status: Version mismatch", text(moloco, R.id.tv_status));
        } finally {
            EngineStart.stop(server);
            // Resets the network registry so that the enabled network does not carry over into
            // later tests.
            AdNetworkRegistry.INSTANCE.resetState();
        }
    }

    @Test
    public void theDashboardOpensOnTheInitStateAndItsSwitchTurnsTheRewardedTimeLimitOn() throws Exception {
        AdQualityConfigServer server = EngineStart.initialized();
        try {
            LinearLayout sections = dashboardSections();
            // The third section of the live dashboard holds the init state.
            LinearLayout initState = sections.getChildAt(2).findViewById(R.id.ll_items);
            assertEquals("InitializationSucceeded", text(initState.getChildAt(0), R.id.tv_value));
            View rewardedSwitch = rewardedTimeLimitSwitch(sections);
            assertEquals("Rewarded time limit", text(rewardedSwitch, R.id.tv_switch_title));
            // The rewarded format starts disabled; the click is expected to switch it on in the
            // engine itself, and the finally block turns it off again.
            assertFalse(MibeFenInternal.INSTANCE.isFormatEnabled(AdFormat.REWARDED));
            rewardedSwitch.performClick();
            assertTrue(MibeFenInternal.INSTANCE.isFormatEnabled(AdFormat.REWARDED));
        } finally {
            MibeFenInternal.INSTANCE.setFormatEnabled(AdFormat.REWARDED, false);
            EngineStart.stop(server);
        }
    }

    @Test
    public void openingAndClosingTheDashboardOverAHostStartedBeforeTheEngineKeepsItInitialized() throws Exception {
        // The activity tracking as a fresh process has it (earlier tests' activities stay counted).
        Field started = ForegroundActivityManager.class.getDeclaredField("started");
        started.setAccessible(true);
        ((Set<?>) started.get(null)).clear();
        // inBackground is reset as well, so the manager starts out believing the app is in the
        // foreground.
        Field inBackground = ForegroundActivityManager.class.getDeclaredField("inBackground");
        inBackground.setAccessible(true);
        inBackground.setBoolean(null, false);
        // The host activity is resumed before the engine starts, which is the case the test name
        // describes.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        AdQualityConfigServer server = EngineStart.initialized();
        // A copy-on-write list, since foreground events may be delivered off the test thread.
        List<Object> foreground = new CopyOnWriteArrayList<>();
        Function1<Object, Unit> heard = data -> {
            foreground.add(data);
            return Unit.INSTANCE;
        };
        MibeFenInternal.INSTANCE.getEventBus().collect(AdEventType.APP_ON_FOREGROUND, heard);
        try {
            // The dashboard opens over the host and closes, in the order the system drives them.
            host.pause();
            // The dashboard is created between the host's pause and stop, the order in which a new
            // activity covers an existing one.
            ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
            host.stop();
            dashboard.pause();
            host.restart().resume();
            dashboard.stop().destroy();
            // Twenty rounds of idling the main looper with 10 ms sleeps give posted and background
            // work time to run before the check.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The host's return must produce no foreground event and must leave the engine
            // initialized.
            assertEquals(List.of(), foreground);
            assertEquals(InitState.InitializationSucceeded, MibeFenInternal.INSTANCE.getInitState());
        } finally {
            // Unregisters the same Function1 instance that was registered.
            MibeFenInternal.INSTANCE.getEventBus().unregister(AdEventType.APP_ON_FOREGROUND, heard);
            EngineStart.stop(server);
        }
    }

    /** The dashboard as a host opens it: its sections, once shown. */
    static LinearLayout dashboardSections() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The cast chain follows the layout: content root, then a ScrollView, then the
        // LinearLayout of sections; a change to that layout breaks it.
        LinearLayout sections = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Waits up to about 2 s of sleeps, idling the looper each round, until six sections are
        // present.
        for (int i = 0; i < 100 && sections.getChildCount() < 6; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sections;
    }

    static View rewardedTimeLimitSwitch(LinearLayout sections) {
        // The seventh row of the sixth section; a change in the order of sections or rows moves
        // the switch.
        return ((LinearLayout) sections.getChildAt(5).findViewById(R.id.ll_items)).getChildAt(6);
    }

    /**
     * A minimal adapter that reports its network as available; the test sets its version range and
     * status.
     */
    static final class ShownNetwork extends BaseAdapter2 {
        @Override
        public AdSdk getAdSdk() {
            return AdSdk.MOLOCO;
        }

        @Override
        public String getAdapterName() {
            return "moloco";
        }

        @Override
        public boolean isSdkAvailable() {
            return true;
        }
    }

    @Test
    public void dashboardModelShowsTheIntegrationAndReportsIt() throws Exception {
        // Adds the meta-data key to the app's info through the package-manager shadow, before
        // initialization, where the report later reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("applovin.sdk.key", "max-key");
        MibeFen.initialize(app);
        ShownNetwork network = new ShownNetwork();
        network.setAdVersion("1.0 - 2.0");
        network.setAdapterStatus(AdapterStatus.COMPLETE);
        // The adapter is inserted straight into the registry map, and the finally block removes
        // it.
        AdNetworkRegistry.INSTANCE.getAdNetworks().put(AdSdk.MOLOCO, network);
        AdUnitRegistry.INSTANCE.addAdUnitId(AdFormat.BANNER, "banner-unit");
        try {
            DashboardViewModel model = new DashboardViewModel();
            // The mediation SDK is set before the tabs are built, so the mediation tab describes
            // that mediation.
            model.setAdSdk(AdSdk.MAX);
            model.setupAdNetworkTab();
            model.setupMediationStatusTab();
            for (int i = 0; i < 100 && (model.getAdNetworksStateFlow().getValue().isEmpty()
                    || model.getMediationsStateFlow().getValue().isEmpty()); i++) Thread.sleep(20);
            InfoItem.AdNetworkItem moloco = model.getAdNetworksStateFlow().getValue().get(0).getItems().stream()
                    .map(item -> (InfoItem.AdNetworkItem) item).filter(item -> item.getName().equals("Moloco")).findFirst().get();
            assertEquals("1.0 - 2.0", moloco.getSupportedVersionRange());
            assertEquals(AdapterStatus.COMPLETE, moloco.getStatus());
            SectionItem mediation = model.getMediationsStateFlow().getValue().get(0);
            assertEquals("Max", mediation.getTitle().resolve(app));
            // The fourth item of the mediation section lists the registered ad unit ids.
            assertEquals(new InfoItem.AdUnitIdsItem(List.of("banner-unit")), mediation.getItems().get(3));

            // The report carries the sections and, for MAX, the app's encoded AppLovin key.
            model.reportDashboardInfo();
            // Takes the first message under the tag that starts with the report prefix.
            String logged = ShadowLog.getLogsForTag("AdQualitySdk").stream().map(log -> log.msg)
                    .filter(msg -> msg.startsWith("INTEGRATION_DASHBOARD_INFO: ")).findFirst().get();
            // The prefix ends with its only space, so indexOf(' ') + 1 is the start of the JSON
            // body.
            JSONObject report = new JSONObject(logged.substring(logged.indexOf(' ') + 1));
            // The report field is Base64-decoded with Android's DEFAULT flags and must give back
            // the meta-data value "max-key".
            assertEquals("max-key", new String(Base64.decode(report.getString("alsk"), Base64.DEFAULT), StandardCharsets.UTF_8));
            // The second section of the report starts with a network row, whose type is
            // "network_info".
            assertEquals("network_info", report.getJSONArray("sections").getJSONObject(1).getJSONArray("items").getJSONObject(0).getString("type"));
        } finally {
            AdNetworkRegistry.INSTANCE.getAdNetworks().remove(AdSdk.MOLOCO);
            AdUnitRegistry.INSTANCE.getAdUnitIds().clear();
        }
    }
}
