/*
 * Wires the app's object graph behind AppComponent. The builder collects the application, and the
 * constructor hands fresh module objects to initialize. initialize then chains providers from the
 * application context through storage, HTTP, the Retrofit services, repositories and use cases,
 * ending in a class-keyed map of view-model providers. Providers wrapped in DoubleCheck give one
 * instance for the component's lifetime; the others build a new object on each get. inject
 * installs a dispatching injector whose one entry maps MainActivity to a per-activity
 * subcomponent, which gives the activity its fragment factory, the shared view-model factory and
 * the auth interceptor.
 */
package ru.alnora.teremoktv.injection;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tonyodev.fetch2rx.RxFetch;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.alnora.teremoktv.TeremokApplication;
import ru.alnora.teremoktv.activities.FragmentFactoryInjector;
import ru.alnora.teremoktv.activities.MainActivity;
import ru.alnora.teremoktv.activities.MainActivityInjector;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.ProfileFactory;
import ru.alnora.teremoktv.api.PurchaseApiFactory;
import ru.alnora.teremoktv.api.RegistrationRepository;
import ru.alnora.teremoktv.api.RegistrationRepositoryFactory;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.api.VideoActionsApi;
import ru.alnora.teremoktv.api.VideoActionsApiFactory;
import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.content.AccountUseCase_Factory;
import ru.alnora.teremoktv.content.AchievementsInteractor;
import ru.alnora.teremoktv.content.AchievementsInteractorFactory;
import ru.alnora.teremoktv.content.ChildProfileInteractor;
import ru.alnora.teremoktv.content.ChildProfileInteractorFactory;
import ru.alnora.teremoktv.content.VideoDownloadControllerFactory;
import ru.alnora.teremoktv.content.SearchUseCaseFactory;
import ru.alnora.teremoktv.content.VideosPresenterFactory;
import ru.alnora.teremoktv.content.ProfileInfo;
import ru.alnora.teremoktv.content.ProfileInfoFactory;
import ru.alnora.teremoktv.content.ProfileInteractor;
import ru.alnora.teremoktv.content.ProfileInteractorFactory;
import ru.alnora.teremoktv.content.RegistrationUseCase;
import ru.alnora.teremoktv.content.RegistrationUseCase_Factory;
import ru.alnora.teremoktv.content.SearchUseCase;
import ru.alnora.teremoktv.content.SectionsUseCase;
import ru.alnora.teremoktv.content.SectionsUseCaseFactory;
import ru.alnora.teremoktv.content.SeriesCatalog;
import ru.alnora.teremoktv.content.SeriesCatalogFactory;
import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.content.SeriesUseCaseFactory;
import ru.alnora.teremoktv.content.VideoDownloadController;
import ru.alnora.teremoktv.content.VideoUseCase;
import ru.alnora.teremoktv.content.VideoUseCaseFactory;
import ru.alnora.teremoktv.content.VideosPresenter;
import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.SectionDao;
import ru.alnora.teremoktv.dao.SeriesDao;
import ru.alnora.teremoktv.dao.VideoDao;
import ru.alnora.teremoktv.dialog.VideoStorage;
import ru.alnora.teremoktv.dialog.VideoStorageFactory;
import ru.alnora.teremoktv.di.activity.ActivityInjectorsModule.MainActivitySubcomponent;
import ru.alnora.teremoktv.di.fragment.FragmentInjectorFactory;
import ru.alnora.teremoktv.di.fragment.FragmentInjectorFactory_Factory;
import ru.alnora.teremoktv.di.module.ActionsApiServiceFactory;
import ru.alnora.teremoktv.di.module.RxJavaCallAdapterFactoryFactory;
import ru.alnora.teremoktv.di.module.ApiServiceModule;
import ru.alnora.teremoktv.di.module.SchedulersFactory;
import ru.alnora.teremoktv.di.module.AppModule;
import ru.alnora.teremoktv.di.module.CacheFactory;
import ru.alnora.teremoktv.di.module.ContentApiServiceFactory;
import ru.alnora.teremoktv.di.module.ContextFactory;
import ru.alnora.teremoktv.di.module.VideoDaoFactory;
import ru.alnora.teremoktv.di.module.AnimationCacheFactory;
import ru.alnora.teremoktv.di.module.DatabaseFactory;
import ru.alnora.teremoktv.di.module.DatabaseModule;
import ru.alnora.teremoktv.di.module.DownloadModule;
import ru.alnora.teremoktv.di.module.FetchFactory;
import ru.alnora.teremoktv.di.module.GsonConverterFactoryFactory;
import ru.alnora.teremoktv.di.module.GsonFactory;
import ru.alnora.teremoktv.di.module.KeyValueStorageFactory;
import ru.alnora.teremoktv.di.module.NetworkModule;
import ru.alnora.teremoktv.di.module.OkHttpClientFactory;
import ru.alnora.teremoktv.di.module.DeviceHeadersInterceptorFactory;
import ru.alnora.teremoktv.di.module.SectionDaoFactory;
import ru.alnora.teremoktv.di.module.PurchaseApiServiceFactory;
import ru.alnora.teremoktv.di.module.AuthInterceptorFactory;
import ru.alnora.teremoktv.di.module.RetrofitFactory;
import ru.alnora.teremoktv.di.module.SeriesDaoFactory;
import ru.alnora.teremoktv.di.module.SharedPreferencesFactory;
import ru.alnora.teremoktv.di.module.UserProfileApiServiceFactory;
import ru.alnora.teremoktv.di.module.UserRegistrationApiServiceFactory;
import ru.alnora.teremoktv.di.viewmodel.ViewModelFactory;
import ru.alnora.teremoktv.di.viewmodel.ViewModelFactoryFactory;
import ru.alnora.teremoktv.fragments.AchievementsFragment;
import ru.alnora.teremoktv.fragments.AchievementsFragmentFactory;
import ru.alnora.teremoktv.fragments.AddChildFragment;
import ru.alnora.teremoktv.fragments.AddChildFragmentFactory;
import ru.alnora.teremoktv.fragments.CatalogFragment;
import ru.alnora.teremoktv.fragments.CatalogFragmentFactory;
import ru.alnora.teremoktv.fragments.ChildListFragment;
import ru.alnora.teremoktv.fragments.ChildListFragmentFactory;
import ru.alnora.teremoktv.fragments.ChildProfileFragment;
import ru.alnora.teremoktv.fragments.ChildProfileFragmentFactory;
import ru.alnora.teremoktv.fragments.EditChildFragment;
import ru.alnora.teremoktv.fragments.EditChildFragmentFactory;
import ru.alnora.teremoktv.fragments.FavoriteAndDownloadFragment;
import ru.alnora.teremoktv.fragments.FavoriteAndDownloadFragmentFactory;
import ru.alnora.teremoktv.fragments.LoginFragment;
import ru.alnora.teremoktv.fragments.LoginFragmentFactory;
import ru.alnora.teremoktv.fragments.SearchFragment;
import ru.alnora.teremoktv.fragments.SearchFragmentFactory;
import ru.alnora.teremoktv.fragments.SectionsFragment;
import ru.alnora.teremoktv.fragments.SectionsFragmentFactory;
import ru.alnora.teremoktv.fragments.SeriesFragment;
import ru.alnora.teremoktv.fragments.SeriesFragmentFactory;
import ru.alnora.teremoktv.fragments.SettingsFragment;
import ru.alnora.teremoktv.fragments.SettingsFragmentFactory;
import ru.alnora.teremoktv.fragments.VideoPlayerFragment;
import ru.alnora.teremoktv.fragments.VideoPlayerFragmentFactory;
import ru.alnora.teremoktv.fragments.VideosFragment;
import ru.alnora.teremoktv.fragments.VideosFragmentFactory;
import ru.alnora.teremoktv.common.AnimationCache;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.common.DeviceHeadersInterceptor;
import ru.alnora.teremoktv.common.actions.ActionService;
import ru.alnora.teremoktv.common.content.ContentService;
import ru.alnora.teremoktv.network.purchase.PurchaseApi;
import ru.alnora.teremoktv.profile.ProfileApi;
import ru.alnora.teremoktv.registration.RegistrationApi;
import ru.alnora.teremoktv.auth.AuthStorage;
import ru.alnora.teremoktv.schedulers.Schedulers;
import ru.alnora.teremoktv.viewmodel.AchievementsViewModel;
import ru.alnora.teremoktv.viewmodel.AchievementsViewModelFactory;
import ru.alnora.teremoktv.viewmodel.AddChildViewModel;
import ru.alnora.teremoktv.viewmodel.AddChildViewModelFactory;
import ru.alnora.teremoktv.viewmodel.ChildVideosViewModel;
import ru.alnora.teremoktv.viewmodel.ChildVideosViewModelFactory;
import ru.alnora.teremoktv.viewmodel.CurrentVideoViewModel;
import ru.alnora.teremoktv.viewmodel.EditChildViewModel;
import ru.alnora.teremoktv.viewmodel.EditChildViewModelFactory;
import ru.alnora.teremoktv.viewmodel.FavoriteAndDownloadViewModel;
import ru.alnora.teremoktv.viewmodel.FavoriteAndDownloadViewModelFactory;
import ru.alnora.teremoktv.viewmodel.LoginViewModel;
import ru.alnora.teremoktv.viewmodel.LoginViewModelFactory;
import ru.alnora.teremoktv.viewmodel.MainViewModel;
import ru.alnora.teremoktv.viewmodel.MainViewModelFactory;
import ru.alnora.teremoktv.viewmodel.ProfileViewModel;
import ru.alnora.teremoktv.viewmodel.SettingsViewModel;
import ru.alnora.teremoktv.viewmodel.ProfileViewModelFactory;
import ru.alnora.teremoktv.viewmodel.SearchViewModel;
import ru.alnora.teremoktv.viewmodel.SearchViewModelFactory;
import ru.alnora.teremoktv.viewmodel.SettingsViewModelFactory;
import ru.alnora.teremoktv.viewmodel.SectionsViewModel;
import ru.alnora.teremoktv.viewmodel.SectionsViewModelFactory;
import ru.alnora.teremoktv.viewmodel.SeriesCatalogViewModel;
import ru.alnora.teremoktv.viewmodel.SeriesCatalogViewModelFactory;
import ru.alnora.teremoktv.viewmodel.SeriesViewModel;
import ru.alnora.teremoktv.viewmodel.SeriesViewModelFactory;
import ru.alnora.teremoktv.viewmodel.CurrentVideoViewModelFactory;
import ru.alnora.teremoktv.viewmodel.VideosViewModel;
import ru.alnora.teremoktv.viewmodel.VideosViewModelFactory;

public final class AppComponentImpl implements AppComponent {
  /**
   * Every provider field is assigned once, inside initialize, and is then read by factories
   * created later in that method or by the inner activity subcomponent.
   */
  private Provider<VideoDao> videoDaoProvider;

  /**
   * Scoped repository over the content service, the schedulers and all three DAOs.
   */
  private Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Unscoped, so each series catalog view model gets its own catalog over the shared repository.
   */
  private Provider<SeriesCatalog> seriesCatalogProvider;

  private Provider<SeriesCatalogViewModel> seriesCatalogViewModelProvider;

  /**
   * Retrofit interface from the network.purchase package; the next field is the api-package
   * PurchaseApi built on top of it, which is why that type is written fully qualified.
   */
  private Provider<PurchaseApi> purchaseServiceProvider;

  private Provider<ru.alnora.teremoktv.api.PurchaseApi> purchaseApiProvider;

  private Provider<RegistrationApi> registrationApiProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  /**
   * Unscoped use case that joins the profile manager, purchase API, registration repository and
   * content repository.
   */
  private Provider<AccountUseCase> accountUseCaseProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Unscoped, built from the profile manager and the content repository for the child videos view
   * model.
   */
  private Provider<ProfileInfo> profileInfoProvider;

  private Provider<ChildVideosViewModel> childVideosViewModelProvider;

  /**
   * Unscoped interactor over the shared profile manager, used only by the edit-child view model.
   */
  private Provider<ChildProfileInteractor> childProfileInteractorProvider;

  private Provider<EditChildViewModel> editChildViewModelProvider;

  /**
   * One RxFetch for the whole component; the download controller, the video use case and the
   * videos presenter are all built with it.
   */
  private Provider<RxFetch> fetchProvider;

  /**
   * Unscoped, so each favorites-and-downloads view model gets a new controller over the scoped
   * manager, repository and downloader.
   */
  private Provider<VideoDownloadController> videoDownloadControllerProvider;

  private Provider<FavoriteAndDownloadViewModel> favoriteAndDownloadViewModelProvider;

  /**
   * Login's use case, joining the registration repository with the profile manager.
   */
  private Provider<RegistrationUseCase> registrationUseCaseProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Search, sections and series use cases are all unscoped and each takes only the shared content
   * repository.
   */
  private Provider<SearchUseCase> searchUseCaseProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<SectionsUseCase> sectionsUseCaseProvider;

  private Provider<SeriesUseCase> seriesUseCaseProvider;

  /**
   * Scoped; only the sections view model takes it.
   */
  private Provider<AnimationCache> animationCacheProvider;

  private Provider<SectionsViewModel> sectionsViewModelProvider;

  private Provider<SeriesViewModel> seriesViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  /**
   * Retrofit service for video actions; the next field wraps it with the schedulers.
   */
  private Provider<ActionService> actionServiceProvider;

  private Provider<VideoActionsApi> videoActionsApiProvider;

  /**
   * Unscoped: the video use case and the videos presenter each get their own VideoStorage.
   */
  private Provider<VideoStorage> videoStorageProvider;

  private Provider<VideoUseCase> videoUseCaseProvider;

  /**
   * Unscoped, so the current-video view model and the videos view model each hold a separate
   * presenter.
   */
  private Provider<VideosPresenter> videosPresenterProvider;

  private Provider<CurrentVideoViewModel> currentVideoViewModelProvider;

  private Provider<VideosViewModel> videosViewModelProvider;

  /**
   * Class-keyed map whose values are the unscoped view-model providers, so each lookup through it
   * builds a new view model.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  /**
   * Memoized, so every activity and fragment receives the same factory object over the map above.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Returns a new ActivitySubcomponentBuilder on every get; both MainActivity injector maps point
   * at this one provider.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Single-entry provider map behind the injector provider handed to the fragment factories.
   */
  private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mainActivityInjectorFactoryMap;

  /**
   * Not wrapped in DoubleCheck, so it is not memoized here; fragments receive this provider, while
   * inject on the application builds its injector through applicationInjector instead.
   */
  private Provider<DispatchingAndroidInjector<Object>> applicationInjectorFactory;

  /**
   * Wraps the instance given to the builder; it is the root of the context chain.
   */
  private Provider<TeremokApplication> applicationProvider;

  /**
   * Scoped context from AppModule, the input to the cache, preferences, header interceptor,
   * database, downloader, animation cache and video storage.
   */
  private Provider<Context> contextProvider;

  /**
   * HTTP cache built from the context and passed into the OkHttp client.
   */
  private Provider<Cache> cacheProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Comes from a factory named for key-value storage and is built over the shared preferences; the
   * auth interceptor and the profile manager are constructed with this same instance.
   */
  private Provider<AuthStorage> authStorageProvider;

  /**
   * One interceptor instance is shared by the HTTP client, the profile manager, the registration
   * repository, two view models, the settings fragment and MainActivity.
   */
  private Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Built from the context alone, with no auth inputs.
   */
  private Provider<DeviceHeadersInterceptor> deviceHeadersInterceptorProvider;

  /**
   * A single client shared by Retrofit, the Fetch downloader and the animation cache.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Converter built over the scoped Gson instance, so Retrofit and anything else using
   * gsonProvider share one Gson.
   */
  private Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * One Retrofit instance backs all five API service interfaces: profile, content, purchase,
   * registration and actions.
   */
  private Provider<Retrofit> retrofitInstanceProvider;

  private Provider<ProfileApi> profileApiProvider;

  /**
   * Comes from AppModule with no inputs; every view-model provider in the map takes it.
   */
  private Provider<Schedulers> schedulersProvider;

  /**
   * One manager shared by the three interactors, ProfileInfo, the account, registration and video
   * use cases, the download controller and the videos presenter.
   */
  private Provider<UserProfileManager> userProfileManagerProvider;

  /**
   * Unscoped; each achievements view model gets its own interactor over the shared manager.
   */
  private Provider<AchievementsInteractor> achievementsInteractorProvider;

  private Provider<AchievementsViewModel> achievementsViewModelProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<AddChildViewModel> addChildViewModelProvider;

  /**
   * Retrofit content service; the content repository is its only consumer here.
   */
  private Provider<ContentService> contentServiceProvider;

  /**
   * One database instance; the three DAO providers below are built from it.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<SectionDao> sectionDaoProvider;

  private Provider<SeriesDao> seriesDaoProvider;

  /**
   * Private, so components come only from the builder; all wiring runs in initialize, so the
   * object is complete when the constructor returns.
   */
  private AppComponentImpl(AppModule appModuleParam, DatabaseModule databaseModuleParam,
      NetworkModule networkModuleParam, ApiServiceModule apiServiceModuleParam,
      DownloadModule downloadModuleParam, TeremokApplication applicationParam) {
    initialize(appModuleParam, databaseModuleParam, networkModuleParam, apiServiceModuleParam, downloadModuleParam, applicationParam);
  }

  /**
   * Entry point: call setApplication on the returned builder, then build.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Statement order is dependency order. Java passes the current field value, so a factory created
   * before its input field is assigned receives null instead of the provider. Keep each new line
   * below every provider it uses. The unchecked warning suppression covers the raw Provider casts
   * used to fill the maps.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
      final ApiServiceModule apiServiceModuleParam, final DownloadModule downloadModuleParam,
      final TeremokApplication applicationParam) {
    // Anonymous provider, so each get yields a fresh builder; it is assigned first because the
    // injector map on the next line needs it.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new ActivitySubcomponentBuilder();
      }
    };
    // Size 1 for the single MainActivity entry; the raw cast lets the builder provider stand in
    // where a provider of AndroidInjector.Factory is expected, which generic invariance would
    // otherwise reject.
    this.mainActivityInjectorFactoryMap = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(1).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).build();
    // The second argument is the empty string-keyed map, so only class-keyed lookups can succeed.
    this.applicationInjectorFactory = DispatchingAndroidInjector_Factory.create(mainActivityInjectorFactoryMap, MapFactory.emptyMapProvider());
    // The application itself rather than a factory; every context-dependent singleton below starts
    // here.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes under a lock, so the Context is created once even if two threads ask at
    // the same moment; the same holds for every DoubleCheck-wrapped provider below.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam, applicationProvider));
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(networkModuleParam, contextProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, contextProvider));
    // Must follow the preferences line, which it reads, and come before the interceptor, which
    // reads it.
    this.authStorageProvider = DoubleCheck.provider(KeyValueStorageFactory.create(appModuleParam, sharedPreferencesProvider));
    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(networkModuleParam, authStorageProvider));
    this.deviceHeadersInterceptorProvider = DoubleCheck.provider(DeviceHeadersInterceptorFactory.create(networkModuleParam, contextProvider));
    // Needs the cache and both interceptors, so it must follow all three.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, cacheProvider, authInterceptorProvider, deviceHeadersInterceptorProvider));
    this.callAdapterFactoryProvider = DoubleCheck.provider(RxJavaCallAdapterFactoryFactory.create(networkModuleParam));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModuleParam));
    this.converterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(networkModuleParam, gsonProvider));
    // Combines the client, the RxJava call adapter and the Gson converter; each service provider
    // below is derived from it.
    this.retrofitInstanceProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider));
    this.profileApiProvider = DoubleCheck.provider(UserProfileApiServiceFactory.create(apiServiceModuleParam, retrofitInstanceProvider));
    this.schedulersProvider = DoubleCheck.provider(SchedulersFactory.create(appModuleParam));
    // ProfileFactory yields the UserProfileManager from the profile API, auth storage, schedulers
    // and interceptor, all assigned above.
    this.userProfileManagerProvider = DoubleCheck.provider(ProfileFactory.create(profileApiProvider, authStorageProvider, schedulersProvider, authInterceptorProvider));
    this.achievementsInteractorProvider = AchievementsInteractorFactory.create(userProfileManagerProvider);
    this.achievementsViewModelProvider = AchievementsViewModelFactory.create(achievementsInteractorProvider, schedulersProvider);
    // Unscoped interactor for the add-child view model, again over the shared manager.
    this.profileInteractorProvider = ProfileInteractorFactory.create(userProfileManagerProvider);
    this.addChildViewModelProvider = AddChildViewModelFactory.create(profileInteractorProvider, schedulersProvider);
    this.contentServiceProvider = DoubleCheck.provider(ContentApiServiceFactory.create(apiServiceModuleParam, retrofitInstanceProvider));
    // Built from the application context; the DAOs below share this one database.
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModuleParam, contextProvider));
    this.sectionDaoProvider = DoubleCheck.provider(SectionDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.seriesDaoProvider = DoubleCheck.provider(SeriesDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.videoDaoProvider = DoubleCheck.provider(VideoDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    // Fully qualified, from the api package. This scoped repository is shared by every content
    // use case, the profile info, the download controller and the video presenters.
    this.contentRepositoryProvider = DoubleCheck.provider(ru.alnora.teremoktv.api.ContentRepositoryFactory.create(contentServiceProvider, schedulersProvider, sectionDaoProvider, seriesDaoProvider, videoDaoProvider));
    // These two lines must come after the repository assignment, which is their only non-scheduler
    // input.
    this.seriesCatalogProvider = SeriesCatalogFactory.create(contentRepositoryProvider);
    this.seriesCatalogViewModelProvider = SeriesCatalogViewModelFactory.create(seriesCatalogProvider, schedulersProvider);
    this.purchaseServiceProvider = DoubleCheck.provider(PurchaseApiServiceFactory.create(apiServiceModuleParam, retrofitInstanceProvider));
    // Wraps the Retrofit purchase service with the schedulers; the account use case is its only
    // consumer.
    this.purchaseApiProvider = DoubleCheck.provider(PurchaseApiFactory.create(purchaseServiceProvider, schedulersProvider));
    this.registrationApiProvider = DoubleCheck.provider(UserRegistrationApiServiceFactory.create(apiServiceModuleParam, retrofitInstanceProvider));
    // Takes the interceptor as well as the Retrofit registration service.
    this.registrationRepositoryProvider = DoubleCheck.provider(RegistrationRepositoryFactory.create(registrationApiProvider, schedulersProvider, authInterceptorProvider));
    // Unscoped. ProfileViewModel, MainViewModel and SettingsViewModel each get their own
    // AccountUseCase, but they share the scoped managers and repositories inside it.
    this.accountUseCaseProvider = AccountUseCase_Factory.create(userProfileManagerProvider, purchaseApiProvider, registrationRepositoryProvider, contentRepositoryProvider);
    // Profile, main and settings view models all take the account use case and differ only by
    // class key.
    this.profileViewModelProvider = ProfileViewModelFactory.create(accountUseCaseProvider, schedulersProvider);
    // Must follow both the manager and the repository it combines.
    this.profileInfoProvider = ProfileInfoFactory.create(userProfileManagerProvider, contentRepositoryProvider);
    this.childVideosViewModelProvider = ChildVideosViewModelFactory.create(profileInfoProvider, schedulersProvider);
    this.childProfileInteractorProvider = ChildProfileInteractorFactory.create(userProfileManagerProvider);
    this.editChildViewModelProvider = EditChildViewModelFactory.create(childProfileInteractorProvider, schedulersProvider);
    // Comes from DownloadModule and uses the shared HTTP client, so downloads go through the same
    // interceptors and cache as API calls.
    this.fetchProvider = DoubleCheck.provider(FetchFactory.create(downloadModuleParam, contextProvider, okHttpClientProvider));
    this.videoDownloadControllerProvider = VideoDownloadControllerFactory.create(userProfileManagerProvider, contentRepositoryProvider, fetchProvider);
    this.favoriteAndDownloadViewModelProvider = FavoriteAndDownloadViewModelFactory.create(videoDownloadControllerProvider, schedulersProvider);
    this.registrationUseCaseProvider = RegistrationUseCase_Factory.create(registrationRepositoryProvider, userProfileManagerProvider);
    // Login view model gets a new registration use case per instance.
    this.loginViewModelProvider = LoginViewModelFactory.create(registrationUseCaseProvider, schedulersProvider);
    this.mainViewModelProvider = MainViewModelFactory.create(accountUseCaseProvider, schedulersProvider);
    this.searchUseCaseProvider = SearchUseCaseFactory.create(contentRepositoryProvider);
    this.searchViewModelProvider = SearchViewModelFactory.create(searchUseCaseProvider, schedulersProvider);
    this.sectionsUseCaseProvider = SectionsUseCaseFactory.create(contentRepositoryProvider);
    this.seriesUseCaseProvider = SeriesUseCaseFactory.create(contentRepositoryProvider);
    // Placed before the sections view model, which is the only consumer and needs it assigned.
    this.animationCacheProvider = DoubleCheck.provider(AnimationCacheFactory.create(networkModuleParam, contextProvider, okHttpClientProvider));
    // The only view model taking two use cases plus the animation cache.
    this.sectionsViewModelProvider = SectionsViewModelFactory.create(sectionsUseCaseProvider, seriesUseCaseProvider, animationCacheProvider, schedulersProvider);
    this.seriesViewModelProvider = SeriesViewModelFactory.create(seriesUseCaseProvider, schedulersProvider);
    this.settingsViewModelProvider = SettingsViewModelFactory.create(accountUseCaseProvider, schedulersProvider);
    this.actionServiceProvider = DoubleCheck.provider(ActionsApiServiceFactory.create(apiServiceModuleParam, retrofitInstanceProvider));
    // Wraps the actions service with the schedulers; it is scoped, so the video use case and
    // presenter share it.
    this.videoActionsApiProvider = DoubleCheck.provider(VideoActionsApiFactory.create(actionServiceProvider, schedulersProvider));
    // Not memoized, so each use case and presenter gets its own storage object.
    this.videoStorageProvider = VideoStorageFactory.create(contextProvider);
    this.videoUseCaseProvider = VideoUseCaseFactory.create(contentRepositoryProvider, fetchProvider, userProfileManagerProvider, videoActionsApiProvider, videoStorageProvider);
    // Takes the same five inputs as the video use case, in a different order.
    this.videosPresenterProvider = VideosPresenterFactory.create(contentRepositoryProvider, videoActionsApiProvider, userProfileManagerProvider, fetchProvider, videoStorageProvider);
    // Gets its own new use case and presenter, separate from the presenter given to
    // VideosViewModel, because neither provider is memoized.
    this.currentVideoViewModelProvider = CurrentVideoViewModelFactory.create(videoUseCaseProvider, videosPresenterProvider, schedulersProvider, authInterceptorProvider);
    this.videosViewModelProvider = VideosViewModelFactory.create(videosPresenterProvider, schedulersProvider, authInterceptorProvider);
    // Fifteen entries keyed by view-model class, matching the size hint passed to builder; raw
    // casts widen each specific provider to Provider<ViewModel>. Adding a view model means a
    // provider above and a put here, with the count raised to match.
    this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15).put(AchievementsViewModel.class, (Provider) achievementsViewModelProvider).put(AddChildViewModel.class, (Provider) addChildViewModelProvider).put(SeriesCatalogViewModel.class, (Provider) seriesCatalogViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ChildVideosViewModel.class, (Provider) childVideosViewModelProvider).put(EditChildViewModel.class, (Provider) editChildViewModelProvider).put(FavoriteAndDownloadViewModel.class, (Provider) favoriteAndDownloadViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(SectionsViewModel.class, (Provider) sectionsViewModelProvider).put(SeriesViewModel.class, (Provider) seriesViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(CurrentVideoViewModel.class, (Provider) currentVideoViewModelProvider).put(VideosViewModel.class, (Provider) videosViewModelProvider).build();
    // The raw cast adapts the factory's type to ViewModelProvider.Factory; memoized, so one
    // ViewModelFactory serves the whole app.
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider) ViewModelFactoryFactory.create(viewModelProviderMap));
  }

  /**
   * Builds a plain immutable map rather than a provider; its single entry points at the same
   * builder provider as the map made in initialize.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mainActivityInjectorMap() {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Writes a fresh dispatching injector into the application's injector field through
   * DaggerApplication's members injector and returns the same instance.
   */
  private TeremokApplication injectApplication(TeremokApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, applicationInjector());
    return instance;
  }

  // Only activity injectors are registered; the string-keyed map stays empty.
  private DispatchingAndroidInjector<Object> applicationInjector() {
    // Each call creates a new injector object over a new map, so a second inject call installs a
    // different injector with the same contents.
    return DispatchingAndroidInjector_Factory.newInstance(mainActivityInjectorMap(), Collections.emptyMap());
  }

  /**
   * Only the application's injector field is set here; MainActivity's members are filled later,
   * when that injector dispatches to the activity subcomponent.
   */
  @Override
  public void inject(TeremokApplication application) {
    injectApplication(application);
  }

  /**
   * Non-static inner class, so the subcomponent it creates can read the outer providers;
   * checkNotNull throws on a null activity before any wiring.
   */
  private final class ActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One instance per create call, so each MainActivity gets its own memoized
   * FragmentInjectorFactory, while the view-model factory, interceptor and schedulers come from
   * the outer component.
   */
  private final class ActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * Fragment providers are not wrapped in DoubleCheck, so nothing here memoizes them.
     */
    private Provider<SectionsFragment> sectionsFragmentProvider;

    private Provider<SeriesFragment> seriesFragmentProvider;

    private Provider<VideoPlayerFragment> videoPlayerFragmentProvider;

    private Provider<VideosFragment> videosFragmentProvider;

    private Provider<SettingsFragment> settingsFragmentProvider;

    private Provider<LoginFragment> loginFragmentProvider;

    private Provider<FavoriteAndDownloadFragment> favoriteAndDownloadFragmentProvider;

    private Provider<AchievementsFragment> achievementsFragmentProvider;

    private Provider<SearchFragment> searchFragmentProvider;

    private Provider<CatalogFragment> catalogFragmentProvider;

    private Provider<ChildListFragment> childListFragmentProvider;

    private Provider<ChildProfileFragment> childProfileFragmentProvider;

    private Provider<AddChildFragment> addChildFragmentProvider;

    private Provider<EditChildFragment> editChildFragmentProvider;

    /**
     * Keyed by fragment class, with values widened to Provider<Fragment> by raw casts.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentInjectorFactoryMap;

    private Provider<FragmentInjectorFactory> fragmentInjectorFactory;

    /**
     * Wiring runs in the constructor, so the subcomponent is complete before create returns it.
     */
    private ActivitySubcomponentImpl(MainActivity activity) {

      initializeActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private void initializeActivity(MainActivity activity) {
      // Every fragment provider takes the injector provider and the app-wide view-model factory;
      // only Settings adds the auth interceptor and only Login adds the schedulers.
      this.sectionsFragmentProvider = SectionsFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.seriesFragmentProvider = SeriesFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.videoPlayerFragmentProvider = VideoPlayerFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.videosFragmentProvider = VideosFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.settingsFragmentProvider = SettingsFragmentFactory.create(applicationInjectorFactory, authInterceptorProvider, viewModelFactoryProvider);
      this.loginFragmentProvider = LoginFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider, schedulersProvider);
      this.favoriteAndDownloadFragmentProvider = FavoriteAndDownloadFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.achievementsFragmentProvider = AchievementsFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.searchFragmentProvider = SearchFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.catalogFragmentProvider = CatalogFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.childListFragmentProvider = ChildListFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.childProfileFragmentProvider = ChildProfileFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.addChildFragmentProvider = AddChildFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      this.editChildFragmentProvider = EditChildFragmentFactory.create(applicationInjectorFactory, viewModelFactoryProvider);
      // Fourteen entries, matching the size hint passed to builder.
      this.fragmentInjectorFactoryMap = MapProviderFactory.<Class<? extends Fragment>, Fragment>builder(14).put(SectionsFragment.class, (Provider) sectionsFragmentProvider).put(SeriesFragment.class, (Provider) seriesFragmentProvider).put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentProvider).put(VideosFragment.class, (Provider) videosFragmentProvider).put(SettingsFragment.class, (Provider) settingsFragmentProvider).put(LoginFragment.class, (Provider) loginFragmentProvider).put(FavoriteAndDownloadFragment.class, (Provider) favoriteAndDownloadFragmentProvider).put(AchievementsFragment.class, (Provider) achievementsFragmentProvider).put(SearchFragment.class, (Provider) searchFragmentProvider).put(CatalogFragment.class, (Provider) catalogFragmentProvider).put(ChildListFragment.class, (Provider) childListFragmentProvider).put(ChildProfileFragment.class, (Provider) childProfileFragmentProvider).put(AddChildFragment.class, (Provider) addChildFragmentProvider).put(EditChildFragment.class, (Provider) editChildFragmentProvider).build();
      // Memoized per subcomponent, so repeated gets for one activity return the same factory,
      // while a second activity gets another.
      this.fragmentInjectorFactory = DoubleCheck.provider(FragmentInjectorFactory_Factory.create(fragmentInjectorFactoryMap));
    }

    /**
     * Sets a FragmentFactory bound to this subcomponent's map, plus the app-wide view-model
     * factory and auth interceptor shared with every other activity.
     */
    private MainActivity injectActivity(MainActivity instance) {
      FragmentFactoryInjector.setFragmentFactory(instance, fragmentInjectorFactory.get());
      MainActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivityInjector.setAuthInterceptor(instance, authInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Static, since it needs no component state; it only holds the application until build.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private TeremokApplication application;

    /**
     * Rejects a null application at once with an exception, rather than at build time.
     */
    @Override
    public AppComponentBuilder setApplication(TeremokApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if setApplication was never called. Modules are always new
     * no-argument instances, so each build call yields an independent component with its own
     * singletons.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, TeremokApplication.class);
      return new AppComponentImpl(new AppModule(), new DatabaseModule(), new NetworkModule(), new ApiServiceModule(), new DownloadModule(), application);
    }
  }
}
