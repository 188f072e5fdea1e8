/*
 * Builds and holds the app's Dagger dependency graph. A builder takes the Application, and the
 * constructor wires a chain of providers from shared preferences, Gson and resources up to a data
 * service and a save service. Injecting the application installs a dispatcher keyed by class. When
 * an activity, a fragment or the reboot receiver asks to be injected, the dispatcher looks up its
 * class and gets a fresh builder; the subcomponent it creates then sets a view model factory on
 * the target, or, for the receiver, the save service itself. Subcomponents are inner classes that
 * read the outer provider fields, so the outer initialize must finish before any of them is
 * created.
 */
package com.lanmevik.compexcoach.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;


import com.lanmevik.compexcoach.AndroidApplication;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.data.JsonDataLoader;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.notification.RebootReceiver;
import com.lanmevik.compexcoach.notification.RebootReceiverMembersInjector;
import com.lanmevik.compexcoach.preferences.PreferenceStoreConsumerFactory;
import com.lanmevik.compexcoach.preferences.PreferenceStore;
import com.lanmevik.compexcoach.preferences.SharedPreferenceStoreFactory;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.lanmevik.compexcoach.screens.base.BaseActivityMembersInjector;
import com.lanmevik.compexcoach.screens.base.BaseFragmentMembersInjector;
import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesFragment;
import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModel;
import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModelFactory;
import com.lanmevik.compexcoach.screens.country.CountrySelectionActivity;
import com.lanmevik.compexcoach.screens.country.CountrySelectionActivityViewModel;
import com.lanmevik.compexcoach.screens.country.CountrySelectionActivityViewModelFactory;
import com.lanmevik.compexcoach.screens.country.CountrySelectionFragment;
import com.lanmevik.compexcoach.screens.country.CountrySelectionViewModel;
import com.lanmevik.compexcoach.screens.country.CountrySelectionViewModelFactory;
import com.lanmevik.compexcoach.screens.devices.DevicesActivity;
import com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModel;
import com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModelFactory;
import com.lanmevik.compexcoach.screens.devices.DevicesFragment;
import com.lanmevik.compexcoach.screens.devices.DevicesViewModel;
import com.lanmevik.compexcoach.screens.devices.DevicesViewModelFactory;
import com.lanmevik.compexcoach.screens.electrodePlacements.ElectrodePlacementsFragment;
import com.lanmevik.compexcoach.screens.electrodePlacements.ElectrodePlacementsViewModel;
import com.lanmevik.compexcoach.screens.electrodePlacements.ElectrodePlacementsViewModelFactory;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.main.MainViewModel;
import com.lanmevik.compexcoach.screens.main.MainViewModelFactory;
import com.lanmevik.compexcoach.screens.more.MoreFragment;
import com.lanmevik.compexcoach.screens.more.MoreViewModel;
import com.lanmevik.compexcoach.screens.more.MoreViewModel_Factory;
import com.lanmevik.compexcoach.screens.objective.ObjectiveFragment;
import com.lanmevik.compexcoach.screens.objective.ObjectiveViewModel;
import com.lanmevik.compexcoach.screens.objective.ObjectiveViewModel_Factory;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesFragment;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesViewModel;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesViewModel_Factory;
import com.lanmevik.compexcoach.screens.objectives.ObjectivesFragment;
import com.lanmevik.compexcoach.screens.objectives.ObjectivesViewModel;
import com.lanmevik.compexcoach.screens.objectives.ObjectivesViewModel_Factory;
import com.lanmevik.compexcoach.screens.program.ProgramFragment;
import com.lanmevik.compexcoach.screens.program.ProgramViewModel;
import com.lanmevik.compexcoach.screens.program.ProgramViewModel_Factory;
import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesFragment;
import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesViewModel;
import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesViewModel_Factory;
import com.lanmevik.compexcoach.screens.programs.ProgramsFragment;
import com.lanmevik.compexcoach.screens.programs.ProgramsViewModel;
import com.lanmevik.compexcoach.screens.programs.ProgramsViewModel_Factory;
import com.lanmevik.compexcoach.screens.rule.RuleFragment;
import com.lanmevik.compexcoach.screens.rule.RuleViewModel;
import com.lanmevik.compexcoach.screens.rule.RuleViewModelFactory;
import com.lanmevik.compexcoach.screens.rules.RulesFragment;
import com.lanmevik.compexcoach.screens.rules.RulesViewModel;
import com.lanmevik.compexcoach.screens.rules.RulesViewModelFactory;
import com.lanmevik.compexcoach.screens.settings.SettingsFragment;
import com.lanmevik.compexcoach.screens.settings.SettingsViewModel;
import com.lanmevik.compexcoach.screens.settings.SettingsViewModelFactory;
import com.lanmevik.compexcoach.screens.sharing.SharingActivity;
import com.lanmevik.compexcoach.screens.sharing.SharingViewModel;
import com.lanmevik.compexcoach.screens.sharing.SharingViewModelFactory;
import com.lanmevik.compexcoach.screens.start.StartActivity;
import com.lanmevik.compexcoach.screens.start.StartViewModel;
import com.lanmevik.compexcoach.screens.start.StartViewModelFactory;
import com.lanmevik.compexcoach.screens.usages.UsagesFragment;
import com.lanmevik.compexcoach.screens.usages.UsagesViewModel;
import com.lanmevik.compexcoach.screens.usages.UsagesViewModelFactory;
import com.lanmevik.compexcoach.screens.userObjectiveSession.UserObjectiveSessionFragment;
import com.lanmevik.compexcoach.screens.userObjectiveSession.UserObjectiveSessionViewModel;
import com.lanmevik.compexcoach.screens.userObjectiveSession.UserObjectiveSessionViewModelFactory;
import com.lanmevik.compexcoach.screens.userObjectiveSessionEdition.UserObjectiveSessionEditionFragment;
import com.lanmevik.compexcoach.screens.userObjectiveSessionEdition.UserObjectiveSessionEditionViewModel;
import com.lanmevik.compexcoach.screens.userObjectiveSessionEdition.UserObjectiveSessionEditionViewModelFactory;
import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsFragment;
import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsViewModel;
import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsViewModelFactory;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModel;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModelFactory;
import com.lanmevik.compexcoach.screens.video.VideoActivity;
import com.lanmevik.compexcoach.screens.video.VideoViewModel;
import com.lanmevik.compexcoach.screens.video.VideoViewModelFactory;
import com.lanmevik.compexcoach.screens.web.WebActivity;
import com.lanmevik.compexcoach.screens.web.WebViewModel;
import com.lanmevik.compexcoach.screens.web.WebViewModelFactory;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent and can only be obtained through builder(), because the constructor is
 * private. Each instance owns its own set of cached providers, so two instances never share
 * singletons.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Wraps the Application given to the builder; the shared preferences and resources factories
   * read it.
   */
  private Provider<android.content.Context> applicationProvider;

  /**
   * Cached by DoubleCheck below, so there is one SharedPreferences object per component, built
   * from AppModule and the application.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * A single Gson for the component. The preference store, the data service and the save service
   * factories all receive this same provider.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Combines the cached SharedPreferences and Gson. It is not wrapped in DoubleCheck, so this
   * component does not cache what it returns.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Typed as UserSettings and built on top of preferenceStoreProvider. It is also uncached here,
   * and it is passed to the data service, the save service, the main view model and three fragment
   * view models.
   */
  private Provider<UserSettings> userPreferencesProvider;

  /**
   * Cached; in this class its only consumer is the JSON data loader.
   */
  private Provider<Resources> resourcesProvider;

  /**
   * Cached; only dataServiceProvider reads it, so it is first built when the data service is first
   * requested.
   */
  private Provider<JsonDataLoader> jsonDataLoaderProvider;

  /**
   * Cached data service. Most fragment view models take it, often together with
   * sessionStateProvider.
   */
  private Provider<DataService> dataServiceProvider;

  /**
   * Provides the SaveService, cached once per component. The start screen, the reboot receiver and
   * most fragment view models depend on it.
   */
  private Provider<SaveService> sessionStateProvider;

  /**
   * Each builder provider field from here on returns a new builder on every get(), so every
   * injection gets its own subcomponent. In this class injectorFactoryMap is the only reader of
   * these fields.
   */
  private Provider<StartActivitySubcomponent.Builder> startActivityBuilderProvider;

  private Provider<CountrySelectionActivitySubcomponent.Builder>
      countrySelectionActivityBuilderProvider;

  private Provider<DevicesActivitySubcomponent.Builder> devicesActivityBuilderProvider;

  private Provider<VideoActivitySubcomponent.Builder> videoActivityBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<SharingActivitySubcomponent.Builder> sharingActivityBuilderProvider;

  private Provider<WebActivitySubcomponent.Builder> webActivityBuilderProvider;

  /**
   * The only entry for a broadcast receiver. Its subcomponent sets the save service directly
   * instead of a view model factory.
   */
  private Provider<RebootReceiverSubcomponent.Builder> rebootReceiverBuilderProvider;

  private Provider<CountrySelectionFragmentSubcomponent.Builder>
      countrySelectionFragmentBuilderProvider;

  private Provider<DevicesFragmentSubcomponent.Builder> devicesFragmentBuilderProvider;

  private Provider<ProgramCategoriesFragmentSubcomponent.Builder>
      programCategoriesFragmentBuilderProvider;

  private Provider<ProgramsFragmentSubcomponent.Builder> programsFragmentBuilderProvider;

  private Provider<ProgramFragmentSubcomponent.Builder> programFragmentBuilderProvider;

  private Provider<UsagesFragmentSubcomponent.Builder> usagesFragmentBuilderProvider;

  private Provider<UserObjectivesFragmentSubcomponent.Builder>
      userObjectivesFragmentBuilderProvider;

  private Provider<UserObjectiveSessionsFragmentSubcomponent.Builder>
      userObjectiveSessionsFragmentBuilderProvider;

  private Provider<UserObjectiveSessionFragmentSubcomponent.Builder>
      userObjectiveSessionFragmentBuilderProvider;

  private Provider<UserObjectiveSessionEditionFragmentSubcomponent.Builder>
      userObjectiveSessionEditionFragmentBuilderProvider;

  /**
   * This field and the next two are typed by a MembersInjector.Factory interface rather than a
   * Subcomponent.Builder. They still enter the same class-keyed map through the raw casts in
   * injectorFactoryMap.
   */
  private Provider<ObjectiveCategoriesMembersInjector.Factory>
      objectiveCategoriesFragmentBuilderProvider;

  private Provider<ObjectivesMembersInjector.Factory> objectivesFragmentBuilderProvider;

  private Provider<ObjectiveMembersInjector.Factory> objectiveFragmentBuilderProvider;

  private Provider<BodyZonesFragmentSubcomponent.Builder> bodyZonesFragmentBuilderProvider;

  private Provider<ElectrodePlacementsFragmentSubcomponent.Builder>
      electrodePlacementsFragmentBuilderProvider;

  private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentBuilderProvider;

  private Provider<RuleFragmentSubcomponent.Builder> ruleFragmentBuilderProvider;

  private Provider<MoreFragmentSubcomponent.Builder> moreFragmentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;

  /**
   * Private so that only AppComponentBuilder.build() can construct it. All wiring happens in
   * initialize before the reference escapes, which is what lets the inner subcomponents read the
   * outer fields without null checks.
   */
  private AppComponentImpl(
      AppModule appModuleParam, GsonModule gsonModuleParam, Application applicationParam) {

    initialize(appModuleParam, gsonModuleParam, applicationParam);
  }

  /**
   * Entry point for callers. application() must be called on the returned builder before build(),
   * or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters here. Each factory call captures the value its provider arguments hold at that
   * moment, so a field must be assigned before any line that passes it on. Moving the
   * dataServiceProvider assignment above jsonDataLoaderProvider, for example, would hand
   * DataServiceFactory a null provider. The builder providers come first because they depend on
   * nothing.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final GsonModule gsonModuleParam,
      final Application applicationParam) {
    // An anonymous inner provider with no caching, so each get() yields a new
    // StartActivitySubcomponentBuilder. Being inner, that builder can reach this component's
    // fields.
    this.startActivityBuilderProvider =
        new Provider<StartActivitySubcomponent.Builder>() {
          @Override
          public StartActivitySubcomponent.Builder get() {
            return new StartActivitySubcomponentBuilder();
          }
        };
    this.countrySelectionActivityBuilderProvider =
        new Provider<CountrySelectionActivitySubcomponent.Builder>() {
          @Override
          public CountrySelectionActivitySubcomponent.Builder get() {
            return new CountrySelectionActivitySubcomponentBuilder();
          }
        };
    this.devicesActivityBuilderProvider =
        new Provider<DevicesActivitySubcomponent.Builder>() {
          @Override
          public DevicesActivitySubcomponent.Builder get() {
            return new DevicesActivitySubcomponentBuilder();
          }
        };
    this.videoActivityBuilderProvider =
        new Provider<VideoActivitySubcomponent.Builder>() {
          @Override
          public VideoActivitySubcomponent.Builder get() {
            return new VideoActivitySubcomponentBuilder();
          }
        };
    this.mainActivityBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.sharingActivityBuilderProvider =
        new Provider<SharingActivitySubcomponent.Builder>() {
          @Override
          public SharingActivitySubcomponent.Builder get() {
            return new SharingActivitySubcomponentBuilder();
          }
        };
    this.webActivityBuilderProvider =
        new Provider<WebActivitySubcomponent.Builder>() {
          @Override
          public WebActivitySubcomponent.Builder get() {
            return new WebActivitySubcomponentBuilder();
          }
        };
    // Same pattern as the activity builders, but the key in the map is a BroadcastReceiver class,
    // so the same dispatcher serves receivers as well.
    this.rebootReceiverBuilderProvider =
        new Provider<RebootReceiverSubcomponent.Builder>() {
          @Override
          public RebootReceiverSubcomponent.Builder get() {
            return new RebootReceiverSubcomponentBuilder();
          }
        };
    // From here on the builder providers are for fragments. They follow the same
    // one-builder-per-get() pattern as the activity ones above.
    this.countrySelectionFragmentBuilderProvider =
        new Provider<CountrySelectionFragmentSubcomponent.Builder>() {
          @Override
          public CountrySelectionFragmentSubcomponent.Builder get() {
            return new CountrySelectionFragmentSubcomponentBuilder();
          }
        };
    this.devicesFragmentBuilderProvider =
        new Provider<DevicesFragmentSubcomponent.Builder>() {
          @Override
          public DevicesFragmentSubcomponent.Builder get() {
            return new DevicesFragmentSubcomponentBuilder();
          }
        };
    this.programCategoriesFragmentBuilderProvider =
        new Provider<ProgramCategoriesFragmentSubcomponent.Builder>() {
          @Override
          public ProgramCategoriesFragmentSubcomponent.Builder get() {
            return new ProgramCategoriesFragmentSubcomponentBuilder();
          }
        };
    this.programsFragmentBuilderProvider =
        new Provider<ProgramsFragmentSubcomponent.Builder>() {
          @Override
          public ProgramsFragmentSubcomponent.Builder get() {
            return new ProgramsFragmentSubcomponentBuilder();
          }
        };
    this.programFragmentBuilderProvider =
        new Provider<ProgramFragmentSubcomponent.Builder>() {
          @Override
          public ProgramFragmentSubcomponent.Builder get() {
            return new ProgramFragmentSubcomponentBuilder();
          }
        };
    this.usagesFragmentBuilderProvider =
        new Provider<UsagesFragmentSubcomponent.Builder>() {
          @Override
          public UsagesFragmentSubcomponent.Builder get() {
            return new UsagesFragmentSubcomponentBuilder();
          }
        };
    this.userObjectivesFragmentBuilderProvider =
        new Provider<UserObjectivesFragmentSubcomponent.Builder>() {
          @Override
          public UserObjectivesFragmentSubcomponent.Builder get() {
            return new UserObjectivesFragmentSubcomponentBuilder();
          }
        };
    this.userObjectiveSessionsFragmentBuilderProvider =
        new Provider<UserObjectiveSessionsFragmentSubcomponent.Builder>() {
          @Override
          public UserObjectiveSessionsFragmentSubcomponent.Builder get() {
            return new UserObjectiveSessionsFragmentSubcomponentBuilder();
          }
        };
    this.userObjectiveSessionFragmentBuilderProvider =
        new Provider<UserObjectiveSessionFragmentSubcomponent.Builder>() {
          @Override
          public UserObjectiveSessionFragmentSubcomponent.Builder get() {
            return new UserObjectiveSessionFragmentSubcomponentBuilder();
          }
        };
    this.userObjectiveSessionEditionFragmentBuilderProvider =
        new Provider<UserObjectiveSessionEditionFragmentSubcomponent.Builder>() {
          @Override
          public UserObjectiveSessionEditionFragmentSubcomponent.Builder get() {
            return new UserObjectiveSessionEditionFragmentSubcomponentBuilder();
          }
        };
    // The provider's declared type is ObjectiveCategoriesMembersInjector.Factory, and the builder
    // it returns implements that interface rather than a Subcomponent.Builder.
    this.objectiveCategoriesFragmentBuilderProvider =
        new Provider<ObjectiveCategoriesMembersInjector.Factory>() {
          @Override
          public ObjectiveCategoriesMembersInjector.Factory get() {
            return new ObjectiveCategoriesFragmentSubcomponentBuilder();
          }
        };
    this.objectivesFragmentBuilderProvider =
        new Provider<ObjectivesMembersInjector.Factory>() {
          @Override
          public ObjectivesMembersInjector.Factory get() {
            return new ObjectivesFragmentSubcomponentBuilder();
          }
        };
    this.objectiveFragmentBuilderProvider =
        new Provider<ObjectiveMembersInjector.Factory>() {
          @Override
          public ObjectiveMembersInjector.Factory get() {
            return new ObjectiveFragmentSubcomponentBuilder();
          }
        };
    this.bodyZonesFragmentBuilderProvider =
        new Provider<BodyZonesFragmentSubcomponent.Builder>() {
          @Override
          public BodyZonesFragmentSubcomponent.Builder get() {
            return new BodyZonesFragmentSubcomponentBuilder();
          }
        };
    this.electrodePlacementsFragmentBuilderProvider =
        new Provider<ElectrodePlacementsFragmentSubcomponent.Builder>() {
          @Override
          public ElectrodePlacementsFragmentSubcomponent.Builder get() {
            return new ElectrodePlacementsFragmentSubcomponentBuilder();
          }
        };
    this.rulesFragmentBuilderProvider =
        new Provider<RulesFragmentSubcomponent.Builder>() {
          @Override
          public RulesFragmentSubcomponent.Builder get() {
            return new RulesFragmentSubcomponentBuilder();
          }
        };
    this.ruleFragmentBuilderProvider =
        new Provider<RuleFragmentSubcomponent.Builder>() {
          @Override
          public RuleFragmentSubcomponent.Builder get() {
            return new RuleFragmentSubcomponentBuilder();
          }
        };
    this.moreFragmentBuilderProvider =
        new Provider<MoreFragmentSubcomponent.Builder>() {
          @Override
          public MoreFragmentSubcomponent.Builder get() {
            return new MoreFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentBuilderProvider =
        new Provider<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    // InstanceFactory returns the given Application on every get(). The builder has already
    // rejected null, so this provider never yields null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck.provider memoizes under a lock: the first get() calls the wrapped factory, and
    // every later get() returns that same object, even across threads.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesFactory.create(appModuleParam, applicationProvider));
    // GsonModule comes from build(), which creates a new module for each component, so the cached
    // Gson belongs to this component alone.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(gsonModuleParam));
    // Must follow both sharedPreferencesProvider and gsonProvider, because it captures those two
    // fields here.
    this.preferenceStoreProvider =
        SharedPreferenceStoreFactory.create(sharedPreferencesProvider, gsonProvider);
    // The component caches neither this provider nor preferenceStoreProvider. Whether repeated
    // get() calls share a UserSettings depends on those two factories; the cached data service and
    // save service keep whatever they received at their single build.
    this.userPreferencesProvider = PreferenceStoreConsumerFactory.create(preferenceStoreProvider);
    // Cached. It is assigned before jsonDataLoaderProvider, which captures it on the next
    // statement.
    this.resourcesProvider =
        DoubleCheck.provider(ResourcesFactory.create(appModuleParam, applicationProvider));
    // Cached loader built from AppModule and resources. After the first get(), Resources and the
    // loader both stay fixed for the life of the component.
    this.jsonDataLoaderProvider =
        DoubleCheck.provider(JsonDataLoaderFactory.create(appModuleParam, resourcesProvider));
    // Needs the loader, user settings and Gson providers, so those three assignments must run
    // first. A first get() here is what brings the loader, and through it Resources, into
    // existence if nothing has read them before.
    this.dataServiceProvider =
        DoubleCheck.provider(
            DataServiceFactory.create(
                appModuleParam, jsonDataLoaderProvider, userPreferencesProvider, gsonProvider));
    // Assigned last because it captures dataServiceProvider. Since both are cached, every screen
    // and the receiver see the same SaveService backed by the same DataService.
    this.sessionStateProvider =
        DoubleCheck.provider(
            SessionStateFactory.create(
                appModuleParam, userPreferencesProvider, dataServiceProvider, gsonProvider));
  }

  /**
   * Public entry for the application object. It delegates to a private method so that the
   * injection logic sits in one place that also returns the instance.
   */
  @Override
  public void inject(AndroidApplication application) {
    injectApplication(application);
  }

  /**
   * Fills the application's injector. With AndroidX, fragments dispatch through this same
   * class-keyed map.
   */
  private AndroidApplication injectApplication(AndroidApplication instance) {
    // Must run before any activity, fragment or receiver asks for injection, because until then
    // the application has no injector to dispatch through.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  /**
   * Each call builds a fresh map and a fresh dispatching injector for activities, receivers and
   * fragments alike. The second argument is the string-keyed map, which is always empty here, so
   * lookups go by class only.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
  }

  // Maps every injectable activity, receiver and fragment class to the factory of its subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
    // 27 is the expected size given to MapBuilder, and it equals the put calls below: seven
    // activities, one receiver and nineteen fragments. Keep the two in step when adding a screen.
    // The raw Provider casts let each specifically typed builder provider sit under the shared
    // value type. This works at dispatch time only if each builder type really is an
    // AndroidInjector.Factory; otherwise the cast fails with a ClassCastException when that class
    // is injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(27).put(StartActivity.class, (Provider) startActivityBuilderProvider).put(CountrySelectionActivity.class, (Provider) countrySelectionActivityBuilderProvider).put(DevicesActivity.class, (Provider) devicesActivityBuilderProvider).put(VideoActivity.class, (Provider) videoActivityBuilderProvider).put(MainActivity.class, (Provider) mainActivityBuilderProvider).put(SharingActivity.class, (Provider) sharingActivityBuilderProvider).put(WebActivity.class, (Provider) webActivityBuilderProvider).put(RebootReceiver.class, (Provider) rebootReceiverBuilderProvider).put(CountrySelectionFragment.class, (Provider) countrySelectionFragmentBuilderProvider).put(DevicesFragment.class, (Provider) devicesFragmentBuilderProvider).put(ProgramCategoriesFragment.class, (Provider) programCategoriesFragmentBuilderProvider).put(ProgramsFragment.class, (Provider) programsFragmentBuilderProvider).put(ProgramFragment.class, (Provider) programFragmentBuilderProvider).put(UsagesFragment.class, (Provider) usagesFragmentBuilderProvider).put(UserObjectivesFragment.class, (Provider) userObjectivesFragmentBuilderProvider).put(UserObjectiveSessionsFragment.class, (Provider) userObjectiveSessionsFragmentBuilderProvider).put(UserObjectiveSessionFragment.class, (Provider) userObjectiveSessionFragmentBuilderProvider).put(UserObjectiveSessionEditionFragment.class, (Provider) userObjectiveSessionEditionFragmentBuilderProvider).put(ObjectiveCategoriesFragment.class, (Provider) objectiveCategoriesFragmentBuilderProvider).put(ObjectivesFragment.class, (Provider) objectivesFragmentBuilderProvider).put(ObjectiveFragment.class, (Provider) objectiveFragmentBuilderProvider).put(BodyZonesFragment.class, (Provider) bodyZonesFragmentBuilderProvider).put(ElectrodePlacementsFragment.class, (Provider) electrodePlacementsFragmentBuilderProvider).put(RulesFragment.class, (Provider) rulesFragmentBuilderProvider).put(RuleFragment.class, (Provider) ruleFragmentBuilderProvider).put(MoreFragment.class, (Provider) moreFragmentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider).build();
  }

  /**
   * Collects the single required input, the Application. The two modules need no arguments and are
   * created inside build().
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Null until setApplication runs; build() checks for that.
     */
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so the error points at the caller rather
     * than at build().
     */
    public AppComponentBuilder setApplication(Application applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new GsonModule(), application);
    }
  }

  /**
   * Every subcomponent builder in this class follows this shape: create() rejects a null seed and
   * returns a new inner subcomponent tied to this outer component.
   */
  private final class StartActivitySubcomponentBuilder
      implements StartActivitySubcomponent.Builder {
    @Override
    public StartActivitySubcomponent create(StartActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new StartActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The start activity's view model depends only on the save service, taken from the outer
   * component.
   */
  private final class StartActivitySubcomponentImpl implements StartActivitySubcomponent {
    private Provider<StartViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private StartActivitySubcomponentImpl(StartActivity seedInstance) {

      initialize(seedInstance);
    }

    /**
     * Wraps the provider in DoubleCheck.lazy, so no StartViewModel is built until the Lazy is
     * first read, and that Lazy builds at most one. Each call of this method makes a new Lazy with
     * its own cache; inject calls it once.
     */
    private ViewModelFactory<StartViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StartActivity seedInstance) {
      this.viewModelProvider = StartViewModelFactory.create(sessionStateProvider);
    }

    @Override
    public void inject(StartActivity arg0) {
      injectStartActivity(arg0);
    }

    /**
     * BaseActivityMembersInjector sets the factory on the activity. The return value allows
     * chaining, but inject discards it.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class CountrySelectionActivitySubcomponentBuilder
      implements CountrySelectionActivitySubcomponent.Builder {
    @Override
    public CountrySelectionActivitySubcomponent create(CountrySelectionActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new CountrySelectionActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Needs nothing from the outer graph, so there is no provider field and no initialize step. The
   * view model provider comes straight from create().
   */
  private final class CountrySelectionActivitySubcomponentImpl
      implements CountrySelectionActivitySubcomponent {
    @SuppressWarnings("unchecked")
    private CountrySelectionActivitySubcomponentImpl(
        CountrySelectionActivity seedInstance) {}

    private ViewModelFactory<CountrySelectionActivityViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(
          DoubleCheck.lazy(CountrySelectionActivityViewModelFactory.create()));
    }

    @Override
    public void inject(CountrySelectionActivity arg0) {
      injectCountrySelectionActivity(arg0);
    }

    /**
     * Uses the same base activity injector as the other activities, so the activity sees only a
     * ViewModelFactory and never the view model's own dependencies.
     */
    private CountrySelectionActivity injectCountrySelectionActivity(
        CountrySelectionActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class DevicesActivitySubcomponentBuilder
      implements DevicesActivitySubcomponent.Builder {
    @Override
    public DevicesActivitySubcomponent create(DevicesActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new DevicesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Distinct from DevicesFragmentSubcomponentImpl. This activity's view model takes nothing from
   * the graph, while the fragment's needs the data and save services.
   */
  private final class DevicesActivitySubcomponentImpl implements DevicesActivitySubcomponent {
    @SuppressWarnings("unchecked")
    private DevicesActivitySubcomponentImpl(DevicesActivity seedInstance) {}

    private ViewModelFactory<DevicesActivityViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(
          DoubleCheck.lazy(DevicesActivityViewModelFactory.create()));
    }

    @Override
    public void inject(DevicesActivity arg0) {
      injectDevicesActivity(arg0);
    }

    private DevicesActivity injectDevicesActivity(DevicesActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class VideoActivitySubcomponentBuilder
      implements VideoActivitySubcomponent.Builder {
    @Override
    public VideoActivitySubcomponent create(VideoActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new VideoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the devices and country selection activities, the video view model needs no provider from
   * the outer component, so this class keeps no fields.
   */
  private final class VideoActivitySubcomponentImpl implements VideoActivitySubcomponent {
    @SuppressWarnings("unchecked")
    private VideoActivitySubcomponentImpl(VideoActivity seedInstance) {}

    private ViewModelFactory<VideoViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(VideoViewModelFactory.create()));
    }

    @Override
    public void inject(VideoActivity arg0) {
      injectVideoActivity(arg0);
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The only activity subcomponent whose view model reads user settings rather than the save
   * service.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<MainViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private MainActivitySubcomponentImpl(MainActivity seedInstance) {

      initialize(seedInstance);
    }

    /**
     * Same lazy wrapping as the start activity, so MainViewModel and the UserSettings it needs are
     * built only when the factory first asks.
     */
    private ViewModelFactory<MainViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity seedInstance) {
      // userPreferencesProvider is uncached in this component, so the view model gets whatever
      // PreferenceStoreConsumerFactory returns at that moment.
      this.viewModelProvider = MainViewModelFactory.create(userPreferencesProvider);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class SharingActivitySubcomponentBuilder
      implements SharingActivitySubcomponent.Builder {
    @Override
    public SharingActivitySubcomponent create(SharingActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new SharingActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Another activity whose view model factory takes no arguments, so the constructor stores
   * nothing.
   */
  private final class SharingActivitySubcomponentImpl implements SharingActivitySubcomponent {
    @SuppressWarnings("unchecked")
    private SharingActivitySubcomponentImpl(SharingActivity seedInstance) {}

    private ViewModelFactory<SharingViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(SharingViewModelFactory.create()));
    }

    @Override
    public void inject(SharingActivity arg0) {
      injectSharingActivity(arg0);
    }

    private SharingActivity injectSharingActivity(SharingActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class WebActivitySubcomponentBuilder implements WebActivitySubcomponent.Builder {
    @Override
    public WebActivitySubcomponent create(WebActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new WebActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Web screen subcomponent with no outer dependency, same shape as the video and sharing ones.
   */
  private final class WebActivitySubcomponentImpl implements WebActivitySubcomponent {
    @SuppressWarnings("unchecked")
    private WebActivitySubcomponentImpl(WebActivity seedInstance) {}

    private ViewModelFactory<WebViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(WebViewModelFactory.create()));
    }

    @Override
    public void inject(WebActivity arg0) {
      injectWebActivity(arg0);
    }

    private WebActivity injectWebActivity(WebActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class RebootReceiverSubcomponentBuilder
      implements RebootReceiverSubcomponent.Builder {
    @Override
    public RebootReceiverSubcomponent create(RebootReceiver seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new RebootReceiverSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Has no view model and therefore no viewModelFactory method; the receiver gets its dependency
   * as a direct member.
   */
  private final class RebootReceiverSubcomponentImpl implements RebootReceiverSubcomponent {
    @SuppressWarnings("unchecked")
    private RebootReceiverSubcomponentImpl(RebootReceiver seedInstance) {}

    @Override
    public void inject(RebootReceiver arg0) {
      injectRebootReceiver(arg0);
    }

    private RebootReceiver injectRebootReceiver(RebootReceiver instance) {
      // get() runs here, at injection time. The first receiver injection may therefore be what
      // builds SessionState, and with it DataService, JsonDataLoader and Resources, if nothing
      // else has read them yet. The member set through injectSaveService receives that SessionState
      // instance.
      RebootReceiverMembersInjector.injectSaveService(instance, sessionStateProvider.get());
      return instance;
    }
  }

  private final class CountrySelectionFragmentSubcomponentBuilder
      implements CountrySelectionFragmentSubcomponent.Builder {
    @Override
    public CountrySelectionFragmentSubcomponent create(CountrySelectionFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new CountrySelectionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fragment counterpart of the country selection activity. Unlike the activity's, its view model
   * needs both the data service and the save service.
   */
  private final class CountrySelectionFragmentSubcomponentImpl
      implements CountrySelectionFragmentSubcomponent {
    private Provider<CountrySelectionViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private CountrySelectionFragmentSubcomponentImpl(CountrySelectionFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<CountrySelectionViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CountrySelectionFragment seedInstance) {
      // Argument order follows the factory's parameter list. The two providers have different
      // types, so swapping them would not compile.
      this.viewModelProvider =
          CountrySelectionViewModelFactory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(CountrySelectionFragment arg0) {
      injectCountrySelectionFragment(arg0);
    }

    private CountrySelectionFragment injectCountrySelectionFragment(
        CountrySelectionFragment instance) {
      // Fragments go through BaseFragmentMembersInjector instead of the activity injector, but
      // they receive the same kind of ViewModelFactory.
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class DevicesFragmentSubcomponentBuilder
      implements DevicesFragmentSubcomponent.Builder {
    @Override
    public DevicesFragmentSubcomponent create(DevicesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new DevicesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Needs the data service and the save service, like most fragments below.
   */
  private final class DevicesFragmentSubcomponentImpl implements DevicesFragmentSubcomponent {
    private Provider<DevicesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private DevicesFragmentSubcomponentImpl(DevicesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<DevicesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DevicesFragment seedInstance) {
      this.viewModelProvider =
          DevicesViewModelFactory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(DevicesFragment arg0) {
      injectDevicesFragment(arg0);
    }

    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ProgramCategoriesFragmentSubcomponentBuilder
      implements ProgramCategoriesFragmentSubcomponent.Builder {
    @Override
    public ProgramCategoriesFragmentSubcomponent create(ProgramCategoriesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ProgramCategoriesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Its factory class is spelled with an underscore, as are those of the programs, program,
   * objective categories, objectives, objective and more view models. The call shape is the same
   * as for the other factories.
   */
  private final class ProgramCategoriesFragmentSubcomponentImpl
      implements ProgramCategoriesFragmentSubcomponent {
    private Provider<ProgramCategoriesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ProgramCategoriesFragmentSubcomponentImpl(ProgramCategoriesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ProgramCategoriesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProgramCategoriesFragment seedInstance) {
      // Captures the outer cached providers, so all program screens read from one DataService and
      // one SaveService.
      this.viewModelProvider =
          ProgramCategoriesViewModel_Factory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(ProgramCategoriesFragment arg0) {
      injectProgramCategoriesFragment(arg0);
    }

    private ProgramCategoriesFragment injectProgramCategoriesFragment(
        ProgramCategoriesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ProgramsFragmentSubcomponentBuilder
      implements ProgramsFragmentSubcomponent.Builder {
    @Override
    public ProgramsFragmentSubcomponent create(ProgramsFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ProgramsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same wiring as the program categories fragment: data service plus save service.
   */
  private final class ProgramsFragmentSubcomponentImpl implements ProgramsFragmentSubcomponent {
    private Provider<ProgramsViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ProgramsFragmentSubcomponentImpl(ProgramsFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ProgramsViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProgramsFragment seedInstance) {
      this.viewModelProvider =
          ProgramsViewModel_Factory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(ProgramsFragment arg0) {
      injectProgramsFragment(arg0);
    }

    private ProgramsFragment injectProgramsFragment(ProgramsFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ProgramFragmentSubcomponentBuilder
      implements ProgramFragmentSubcomponent.Builder {
    @Override
    public ProgramFragmentSubcomponent create(ProgramFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ProgramFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Single-program screen with the same two dependencies as the program list.
   */
  private final class ProgramFragmentSubcomponentImpl implements ProgramFragmentSubcomponent {
    private Provider<ProgramViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ProgramFragmentSubcomponentImpl(ProgramFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ProgramViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProgramFragment seedInstance) {
      this.viewModelProvider =
          ProgramViewModel_Factory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(ProgramFragment arg0) {
      injectProgramFragment(arg0);
    }

    private ProgramFragment injectProgramFragment(ProgramFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class UsagesFragmentSubcomponentBuilder
      implements UsagesFragmentSubcomponent.Builder {
    @Override
    public UsagesFragmentSubcomponent create(UsagesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new UsagesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Usage screen; data service plus save service.
   */
  private final class UsagesFragmentSubcomponentImpl implements UsagesFragmentSubcomponent {
    private Provider<UsagesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private UsagesFragmentSubcomponentImpl(UsagesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<UsagesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UsagesFragment seedInstance) {
      this.viewModelProvider =
          UsagesViewModelFactory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(UsagesFragment arg0) {
      injectUsagesFragment(arg0);
    }

    private UsagesFragment injectUsagesFragment(UsagesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class UserObjectivesFragmentSubcomponentBuilder
      implements UserObjectivesFragmentSubcomponent.Builder {
    @Override
    public UserObjectivesFragmentSubcomponent create(UserObjectivesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new UserObjectivesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * One of the three fragment view models that also take user settings; the others are the single
   * session and the single objective screens.
   */
  private final class UserObjectivesFragmentSubcomponentImpl
      implements UserObjectivesFragmentSubcomponent {
    private Provider<UserObjectivesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private UserObjectivesFragmentSubcomponentImpl(UserObjectivesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<UserObjectivesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserObjectivesFragment seedInstance) {
      // Three providers in the order data service, save service, user settings. Each factory's own
      // signature decides the order.
      this.viewModelProvider =
          UserObjectivesViewModelFactory.create(
              dataServiceProvider, sessionStateProvider, userPreferencesProvider);
    }

    @Override
    public void inject(UserObjectivesFragment arg0) {
      injectUserObjectivesFragment(arg0);
    }

    private UserObjectivesFragment injectUserObjectivesFragment(UserObjectivesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class UserObjectiveSessionsFragmentSubcomponentBuilder
      implements UserObjectiveSessionsFragmentSubcomponent.Builder {
    @Override
    public UserObjectiveSessionsFragmentSubcomponent create(
        UserObjectiveSessionsFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new UserObjectiveSessionsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The session list needs only the save service and no data service.
   */
  private final class UserObjectiveSessionsFragmentSubcomponentImpl
      implements UserObjectiveSessionsFragmentSubcomponent {
    private Provider<UserObjectiveSessionsViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private UserObjectiveSessionsFragmentSubcomponentImpl(
        UserObjectiveSessionsFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<UserObjectiveSessionsViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserObjectiveSessionsFragment seedInstance) {
      this.viewModelProvider = UserObjectiveSessionsViewModelFactory.create(sessionStateProvider);
    }

    @Override
    public void inject(UserObjectiveSessionsFragment arg0) {
      injectUserObjectiveSessionsFragment(arg0);
    }

    private UserObjectiveSessionsFragment injectUserObjectiveSessionsFragment(
        UserObjectiveSessionsFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class UserObjectiveSessionFragmentSubcomponentBuilder
      implements UserObjectiveSessionFragmentSubcomponent.Builder {
    @Override
    public UserObjectiveSessionFragmentSubcomponent create(
        UserObjectiveSessionFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new UserObjectiveSessionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Single-session screen. It takes user settings as well as the data service and save service.
   */
  private final class UserObjectiveSessionFragmentSubcomponentImpl
      implements UserObjectiveSessionFragmentSubcomponent {
    private Provider<UserObjectiveSessionViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private UserObjectiveSessionFragmentSubcomponentImpl(UserObjectiveSessionFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<UserObjectiveSessionViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserObjectiveSessionFragment seedInstance) {
      // The order here is data service, user settings, save service, which differs from
      // UserObjectivesViewModelFactory. Since the types differ, a wrong order fails at compile
      // time rather than at run time.
      this.viewModelProvider =
          UserObjectiveSessionViewModelFactory.create(
              dataServiceProvider, userPreferencesProvider, sessionStateProvider);
    }

    @Override
    public void inject(UserObjectiveSessionFragment arg0) {
      injectUserObjectiveSessionFragment(arg0);
    }

    private UserObjectiveSessionFragment injectUserObjectiveSessionFragment(
        UserObjectiveSessionFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class UserObjectiveSessionEditionFragmentSubcomponentBuilder
      implements UserObjectiveSessionEditionFragmentSubcomponent.Builder {
    @Override
    public UserObjectiveSessionEditionFragmentSubcomponent create(
        UserObjectiveSessionEditionFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new UserObjectiveSessionEditionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Session editing screen; its factory takes the save service before the data service.
   */
  private final class UserObjectiveSessionEditionFragmentSubcomponentImpl
      implements UserObjectiveSessionEditionFragmentSubcomponent {
    private Provider<UserObjectiveSessionEditionViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private UserObjectiveSessionEditionFragmentSubcomponentImpl(
        UserObjectiveSessionEditionFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<UserObjectiveSessionEditionViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserObjectiveSessionEditionFragment seedInstance) {
      this.viewModelProvider =
          UserObjectiveSessionEditionViewModelFactory.create(
              sessionStateProvider, dataServiceProvider);
    }

    @Override
    public void inject(UserObjectiveSessionEditionFragment arg0) {
      injectUserObjectiveSessionEditionFragment(arg0);
    }

    private UserObjectiveSessionEditionFragment injectUserObjectiveSessionEditionFragment(
        UserObjectiveSessionEditionFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Implements ObjectiveCategoriesMembersInjector.Factory, so create() returns that injector type
   * instead of a Subcomponent. The map still stores it under ObjectiveCategoriesFragment.
   */
  private final class ObjectiveCategoriesFragmentSubcomponentBuilder
      implements ObjectiveCategoriesMembersInjector.Factory {
    @Override
    public ObjectiveCategoriesMembersInjector create(ObjectiveCategoriesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ObjectiveCategoriesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Implements the MembersInjector interface directly, yet the injection it performs matches the
   * other fragments: a lazily built view model factory.
   */
  private final class ObjectiveCategoriesFragmentSubcomponentImpl
      implements ObjectiveCategoriesMembersInjector {
    private Provider<ObjectiveCategoriesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ObjectiveCategoriesFragmentSubcomponentImpl(ObjectiveCategoriesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ObjectiveCategoriesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ObjectiveCategoriesFragment seedInstance) {
      // Same two dependencies as the program categories screen.
      this.viewModelProvider =
          ObjectiveCategoriesViewModel_Factory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(ObjectiveCategoriesFragment arg0) {
      injectObjectiveCategoriesFragment(arg0);
    }

    private ObjectiveCategoriesFragment injectObjectiveCategoriesFragment(
        ObjectiveCategoriesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Second of the three builders typed by a MembersInjector.Factory interface.
   */
  private final class ObjectivesFragmentSubcomponentBuilder
      implements ObjectivesMembersInjector.Factory {
    @Override
    public ObjectivesMembersInjector create(ObjectivesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ObjectivesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Objective list screen; data service plus save service.
   */
  private final class ObjectivesFragmentSubcomponentImpl implements ObjectivesMembersInjector {
    private Provider<ObjectivesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ObjectivesFragmentSubcomponentImpl(ObjectivesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ObjectivesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ObjectivesFragment seedInstance) {
      this.viewModelProvider =
          ObjectivesViewModel_Factory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(ObjectivesFragment arg0) {
      injectObjectivesFragment(arg0);
    }

    private ObjectivesFragment injectObjectivesFragment(ObjectivesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Third builder typed by a MembersInjector.Factory interface.
   */
  private final class ObjectiveFragmentSubcomponentBuilder
      implements ObjectiveMembersInjector.Factory {
    @Override
    public ObjectiveMembersInjector create(ObjectiveFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ObjectiveFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Single-objective screen; it also needs user settings.
   */
  private final class ObjectiveFragmentSubcomponentImpl implements ObjectiveMembersInjector {
    private Provider<ObjectiveViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ObjectiveFragmentSubcomponentImpl(ObjectiveFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ObjectiveViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ObjectiveFragment seedInstance) {
      // Same argument order as the single session screen: data service, user settings, save
      // service.
      this.viewModelProvider =
          ObjectiveViewModel_Factory.create(
              dataServiceProvider, userPreferencesProvider, sessionStateProvider);
    }

    @Override
    public void inject(ObjectiveFragment arg0) {
      injectObjectiveFragment(arg0);
    }

    private ObjectiveFragment injectObjectiveFragment(ObjectiveFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class BodyZonesFragmentSubcomponentBuilder
      implements BodyZonesFragmentSubcomponent.Builder {
    @Override
    public BodyZonesFragmentSubcomponent create(BodyZonesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new BodyZonesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Body zone screen; data service plus save service.
   */
  private final class BodyZonesFragmentSubcomponentImpl implements BodyZonesFragmentSubcomponent {
    private Provider<BodyZonesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private BodyZonesFragmentSubcomponentImpl(BodyZonesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<BodyZonesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BodyZonesFragment seedInstance) {
      this.viewModelProvider =
          BodyZonesViewModelFactory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(BodyZonesFragment arg0) {
      injectBodyZonesFragment(arg0);
    }

    private BodyZonesFragment injectBodyZonesFragment(BodyZonesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ElectrodePlacementsFragmentSubcomponentBuilder
      implements ElectrodePlacementsFragmentSubcomponent.Builder {
    @Override
    public ElectrodePlacementsFragmentSubcomponent create(ElectrodePlacementsFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ElectrodePlacementsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Electrode placement screen with the same two dependencies.
   */
  private final class ElectrodePlacementsFragmentSubcomponentImpl
      implements ElectrodePlacementsFragmentSubcomponent {
    private Provider<ElectrodePlacementsViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private ElectrodePlacementsFragmentSubcomponentImpl(ElectrodePlacementsFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<ElectrodePlacementsViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ElectrodePlacementsFragment seedInstance) {
      this.viewModelProvider =
          ElectrodePlacementsViewModelFactory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(ElectrodePlacementsFragment arg0) {
      injectElectrodePlacementsFragment(arg0);
    }

    private ElectrodePlacementsFragment injectElectrodePlacementsFragment(
        ElectrodePlacementsFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class RulesFragmentSubcomponentBuilder implements RulesFragmentSubcomponent.Builder {
    @Override
    public RulesFragmentSubcomponent create(RulesFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new RulesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Rule list screen; data service plus save service.
   */
  private final class RulesFragmentSubcomponentImpl implements RulesFragmentSubcomponent {
    private Provider<RulesViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private RulesFragmentSubcomponentImpl(RulesFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<RulesViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RulesFragment seedInstance) {
      this.viewModelProvider =
          RulesViewModelFactory.create(dataServiceProvider, sessionStateProvider);
    }

    @Override
    public void inject(RulesFragment arg0) {
      injectRulesFragment(arg0);
    }

    private RulesFragment injectRulesFragment(RulesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class RuleFragmentSubcomponentBuilder implements RuleFragmentSubcomponent.Builder {
    @Override
    public RuleFragmentSubcomponent create(RuleFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new RuleFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The only fragment whose view model takes the data service without the save service.
   */
  private final class RuleFragmentSubcomponentImpl implements RuleFragmentSubcomponent {
    private Provider<RuleViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private RuleFragmentSubcomponentImpl(RuleFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<RuleViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RuleFragment seedInstance) {
      this.viewModelProvider = RuleViewModelFactory.create(dataServiceProvider);
    }

    @Override
    public void inject(RuleFragment arg0) {
      injectRuleFragment(arg0);
    }

    private RuleFragment injectRuleFragment(RuleFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MoreFragmentSubcomponentBuilder implements MoreFragmentSubcomponent.Builder {
    @Override
    public MoreFragmentSubcomponent create(MoreFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new MoreFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The "more" screen needs only the save service.
   */
  private final class MoreFragmentSubcomponentImpl implements MoreFragmentSubcomponent {
    private Provider<MoreViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    private MoreFragmentSubcomponentImpl(MoreFragment seedInstance) {

      initialize(seedInstance);
    }

    private ViewModelFactory<MoreViewModel> viewModelFactory() {
      return ViewModelLazyFactory.create(DoubleCheck.lazy(viewModelProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoreFragment seedInstance) {
      this.viewModelProvider = MoreViewModel_Factory.create(sessionStateProvider);
    }

    @Override
    public void inject(MoreFragment arg0) {
      injectMoreFragment(arg0);
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentBuilder
      implements SettingsFragmentSubcomponent.Builder {
    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new SettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The only fragment subcomponent with no outer dependency, so like the plain activities it keeps
   * no provider field.
   */
  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    @SuppressWarnings("unchecked")
    private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

    private ViewModelFactory<SettingsViewModel> viewModelFactory() {
      // The factory is created inside this method, so every call would make a new provider and a
      // new Lazy. inject calls it once per fragment injection.
      return ViewModelLazyFactory.create(DoubleCheck.lazy(SettingsViewModelFactory.create()));
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Last map entry served by the dispatcher. Without this call the fragment would have no
      // ViewModelFactory set.
      BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
