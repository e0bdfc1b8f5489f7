/*
 * Loads the sections list for the home screen and maps each section into a list item that carries
 * a target screen and a locally cached animation, while tracking a loading flag. Construction
 * triggers a sections reload. getSections then subscribes on the io scheduler and delivers the
 * mapped lists on the main thread. Selection calls go straight to the sections or series use case,
 * and getLoading exposes the flag on the main thread.
 */
package ru.alnora.teremoktv.viewmodel;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.alnora.teremoktv.common.AnimationCache;
import ru.alnora.teremoktv.content.SectionsUseCase;
import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.SectionData;
import ru.alnora.teremoktv.data.SectionsList;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SectionsViewModel extends ViewModel {
    private final SectionsUseCase sectionsModel;
    private final SeriesUseCase seriesModel;
    /**
     * Supplies a local file for each section's animation while the sections are mapped.
     */
    private final AnimationCache animationFileManager;
    private final Schedulers schedulers;
    /**
     * Starts as true. It is set true when getSections is subscribed, and false when that stream
     * ends, is disposed or delivers a list.
     */
    private final Subject<Boolean> loadingSubject;

    public SectionsViewModel(SectionsUseCase sectionsModel, SeriesUseCase seriesModel, AnimationCache animationFileManager, Schedulers schedulers) {
        super();
        Intrinsics.checkParameterIsNotNull(sectionsModel, "sectionsModel");
        Intrinsics.checkParameterIsNotNull(seriesModel, "seriesModel");
        Intrinsics.checkParameterIsNotNull(animationFileManager, "animationFileManager");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.sectionsModel = sectionsModel;
        this.seriesModel = seriesModel;
        this.animationFileManager = animationFileManager;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = subject;
        // Runs on every construction, so each new view model reloads the sections through
        // sectionsModel before its first request.
        this.sectionsModel.reloadSections();
    }

    // Accessor used by the callbacks below
    public static final Subject access$getLoadingSubject$p(SectionsViewModel viewModel) {
        return viewModel.loadingSubject;
    }

    /**
     * Because of observeOn, even the replayed latest value (true before any load) reaches a new
     * observer on the main thread, not synchronously during subscribe.
     */
    public Observable<Boolean> getLoading() {
        // getSections raises the flag on the io thread; its observers touch views
        return this.loadingSubject.observeOn(this.schedulers.mainThread());
    }

    /**
     * A series selection goes to the series use case, while selectSection goes to the sections use
     * case.
     */
    public final void selectSeries(int id) {
        this.seriesModel.selectSeries(id);
    }

    /**
     * map comes before observeOn, so mapSections and its animation lookups run before the switch
     * to the main thread; only the final doOnNext runs there.
     */
    public Observable<List<ListItemData>> getSections() {
        Observable observable = this.sectionsModel.getSections().doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                SectionsViewModel.access$getLoadingSubject$p(SectionsViewModel.this).onNext(true);
            }
        })).doFinally((new Action() {
            @Override
            public final void run() {
                SectionsViewModel.access$getLoadingSubject$p(SectionsViewModel.this).onNext(false);
            }
        })).map((new Function<SectionsList, List<ListItemData>>() {
            @Override
            public final List<ListItemData> apply(SectionsList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // A mapping failure, such as a null required field, disposes the upstream, which
                // runs doFinally to clear the flag, and then reaches the subscriber as an error.
                return SectionsViewModel.this.mapSections(it);
            }
        })).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread());
        Consumer itemsConsumer = (new Consumer() {
            @Override
            public final void accept(Object items) {
                this.handleItems((List)items);
            }

            private final void handleItems(List<? extends ListItemData> ignored) {
                SectionsViewModel.access$getLoadingSubject$p(SectionsViewModel.this).onNext(false);
            }
        });
        Observable result = observable.doOnNext(itemsConsumer);
        Intrinsics.checkExpressionValueIsNotNull(result, "sectionsModel.getSection…ngSubject.onNext(false) }");
        return result;
    }

    public final void selectSection(int id) {
        this.sectionsModel.selectSection(id);
    }

    /**
     * An error list maps to an empty list. Otherwise the section list and every section's name, id
     * and animation must be non-null, or a NullPointerException is thrown; the description is
     * passed on without a null check.
     */
    private final List<ListItemData> mapSections(SectionsList sectionsList) {
        List<ListItemData> items;
        if (sectionsList.isError()) {
            items = CollectionsKt.emptyList();
        } else {
            List<SectionData> sections = sectionsList.getSections();
            if (sections == null) {
                Intrinsics.throwNpe();
            }
            Iterable<SectionData> iterable = sections;
            // The capacity equals the number of sections, because a List reports its size.
            Collection<ListItemData> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SectionData it : iterable) {
                ListItemData.Builder builder = new ListItemData.Builder();
                String sectionName = it.getSectionName();
                if (sectionName == null) {
                    Intrinsics.throwNpe();
                }
                ListItemData.Builder titledBuilder = builder.setTitle(sectionName);
                // The type check below is case-sensitive and null-safe: "series" leads to
                // "Series", while "Series" or a null type leads to "Videos".
                Integer sectionId = it.getSectionId();
                if (sectionId == null) {
                    Intrinsics.throwNpe();
                }
                // sections of the "series" type lead to the series screen, the others to the videos screen
                ListItemData.Builder signalBuilder = titledBuilder
                        .setId(sectionId)
                        .setSignalId((StringsKt.equals(it.getSectionType(), "series", false) ? ScreenNames.INSTANCE.getScreenNames().get(1) : ScreenNames.INSTANCE.getScreenNames().get(2)));
                // The animation name is passed to the cache to get a local File, which becomes a
                // file Uri; the raw name is kept separately as the animation url.
                AnimationCache animationCache = this.animationFileManager;
                String sectionAnimation = it.getSectionAnimation();
                if (sectionAnimation == null) {
                    Intrinsics.throwNpe();
                }
                // Type 0 marks section items, while search results use type 6.
                collection.add(signalBuilder
                        .setAnimationUri(Uri.fromFile(animationCache.loadAnimation(sectionAnimation)))
                        .setAnimationUrl(it.getSectionAnimation())
                        .setType(0)
                        .setDescription(it.getSectionDescription())
                        .build());
            }
            items = (List<ListItemData>)collection;
        }
        return items;
    }
}
