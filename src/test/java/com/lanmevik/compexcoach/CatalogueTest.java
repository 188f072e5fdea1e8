/*
 * Checks the catalogue queries of DataService and the round trip of saved objectives. Both
 * services are built as AppModule builds them, but without a Dagger component, over the real
 * res/raw files and Robolectric's shared preferences. Each query answers through a callback, which
 * ids() turns into the answer's ids in order. The expected lists are tied to the catalogue data,
 * so editing those files changes them.
 */
package com.lanmevik.compexcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.Gson;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.di.AppModule;
import com.lanmevik.compexcoach.di.GsonModule;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.preferences.SettingsRepository;
import com.lanmevik.compexcoach.preferences.SharedPreferenceStore;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.lanmevik.compexcoach.services.SaveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The catalogue read from res/raw through DataServiceImpl, and the saved session state. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * AppModule's provide methods are called directly, so the tests get the app's wiring without a
     * component.
     */
    private final AppModule module = new AppModule();
    /**
     * Uses the Gson the app provides, so saving and reading share its configuration.
     */
    private final Gson gson = new GsonModule().provideGson();

    @Test
    public void programsAreThoseOfTheDeviceInTheCategoryOrOnThePlacement() {
        DataService data = dataService();
        assertEquals(Arrays.asList(1, 2, 4), ids(cb -> data.loadProgramCategories(13, cb)));
        assertEquals(Arrays.asList(1, 40), ids(cb -> data.loadPrograms(1, null, 13, cb)));
        assertEquals(Arrays.asList(21, 50), ids(cb -> data.loadPrograms(null, 4, 12, cb)));
    }

    @Test
    public void objectivesAreThoseOfTheDeviceNarrowedByEachFilter() {
        DataService data = dataService();
        // With every filter null, device 22 gets objectives 3 and 4. Filters combine: 6 alone
        // gives 1 and 5 for 13, and adding 2 keeps only 5.
        assertEquals(Arrays.asList(3, 4), ids(cb -> data.loadObjectives(null, null, null, 22, cb)));
        assertEquals(Arrays.asList(1, 2), ids(cb -> data.loadObjectives(1, null, null, 11, cb)));
        assertEquals(Arrays.asList(1), ids(cb -> data.loadObjectives(null, 1, null, 12, cb)));
        assertEquals(Arrays.asList(1, 5), ids(cb -> data.loadObjectives(null, null, 6, 13, cb)));
        assertEquals(Arrays.asList(5), ids(cb -> data.loadObjectives(2, null, 6, 13, cb)));
        assertEquals(Arrays.asList(1, 3), ids(cb -> data.fetchSports(13, cb)));
        assertEquals(Arrays.asList(2, 3), ids(cb -> data.fetchObjectiveCategories(22, cb)));
    }

    @Test
    public void rulesAndBodyZonesAreThoseOfTheDevice() {
        DataService data = dataService();
        assertEquals(Arrays.asList(1, 2, 7), ids(cb -> data.getRules(12, cb)));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), ids(cb -> data.loadBodyZones(12, cb)));
        assertEquals(Arrays.asList(8), ids(cb -> data.loadElectrodePlacements(9, 13, cb)));
        assertEquals(Arrays.asList(5, 6), ids(cb -> data.loadElectrodePlacements(6, 12, cb)));
    }

    @Test
    public void savedObjectivesAreReadBackAfterARestartWithTheirCatalogueEntries() {
        // A fixed instant keeps the saved date and the date read back comparable. The second
        // session comes 86,400,000 ms, one day, later.
        Date first = new Date(1_800_000_000_000L);
        // Each session carries its done flag and an objective-day id, 6 and 7. Only the done
        // session has a max intensity, 40. The reads below resolve the day ids into catalogue
        // entries.
        List<UserObjectiveSession> sessions = new ArrayList<>(Arrays.asList(
                new UserObjectiveSession(1, first, true, 6, null, 40, 30, "fine"),
                new UserObjectiveSession(2, new Date(first.getTime() + 86_400_000L), false, 7, null, null, null, null)));
        sessionState().saveUserObjectives(new ArrayList<>(Arrays.asList(new UserObjective(1, sessions, 3, null))));

        List<UserObjective> saved = sessionState().getUserObjectives(); // a new graph: the app restarted
        assertEquals(1, saved.size());
        UserObjective objective = saved.get(0);
        // Only objective id 1 was saved; the title key comes from the catalogue entry found for
        // that id.
        assertEquals("objective.back_relief.title", objective.getObjective().getTitleKey());
        UserObjectiveSession done = objective.getSessions().get(0);
        assertEquals(first, done.getDate());
        assertEquals(Integer.valueOf(40), done.getMaxIntensity());
        // Day 6 resolves to a day whose program is 40, and day 7, checked below, to one whose
        // program is 1.
        assertEquals(6, done.getObjectiveDay().getId());
        assertEquals(40, done.getObjectiveDay().getProgram().getId());
        assertEquals(1, objective.getSessions().get(1).getObjectiveDay().getProgram().getId());
        // The session saved as not done comes back not done.
        assertFalse(objective.getSessions().get(1).isDone());
    }

    /** A DataService built as AppModule builds it, over the app's res/raw catalogue. */
    private DataService dataService() {
        Application app = RuntimeEnvironment.getApplication();
        // The resources come from the Robolectric application, so the loader reads the app's
        // packaged res/raw files.
        return module.provideDataService(module.provideJsonDataLoader(module.provideResources(app)), settings(), gson);
    }

    /** The session state as AppModule builds it, over the default shared preferences. */
    private SaveService sessionState() {
        // Every call builds new settings and a new DataService, so a read after a save goes
        // through the stored preferences alone.
        return module.provideSessionState(settings(), dataService(), gson);
    }

    private UserSettings settings() {
        // A new repository over the app's shared preferences, which Robolectric empties between
        // tests.
        return new SettingsRepository(new SharedPreferenceStore(
                module.provideSharedPreferences(RuntimeEnvironment.getApplication()), gson));
    }

    /** The ids of the entries a query answers, in the order given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<Integer> ids(Consumer<Function1> query) {
        List<Integer> ids = new ArrayList<>();
        // The list is returned as soon as accept returns, so the query must answer before it
        // returns. An answer delivered later would leave the list empty.
        query.accept((Function1<List<?>, Unit>) answer -> {
            for (Object item : answer) {
                try {
                    // Every item needs a public getId that returns an int or an Integer. An item
                    // without one fails the test with an AssertionError.
                    ids.add((Integer) item.getClass().getMethod("getId").invoke(item));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
            return Unit.INSTANCE;
        });
        return ids;
    }
}
