/*
 * Loads a child's achievements and turns them into list items paired with the child's name,
 * exposing a loading flag to observers. The flag lives in a BehaviorSubject that starts at true.
 * loadAchievements sets it to true when subscribed, and the flag goes false when each result
 * reaches the main thread. doFinally sets it false again when the stream completes, fails or is
 * disposed. parseAchievements turns each AchievementData into a ListItemData of type 5.
 */
package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.alnora.teremoktv.data.AchievementData;
import ru.alnora.teremoktv.data.AchievementsList;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.content.AchievementsInteractor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class AchievementsViewModel extends ViewModel {
    private final AchievementsInteractor achievementsModel;
    private final Schedulers schedulers;
    /**
     * A BehaviorSubject replays its latest value, so an observer that subscribes late still
     * receives the current flag at once.
     */
    private final Subject<Boolean> loadingSubject;

    public Observable<Boolean> getLoadingState() {
        return this.loadingSubject;
    }

    /**
     * Nothing runs until the caller subscribes. doFinally sits above observeOn, so it runs on the
     * upstream thread. doOnNext sits below observeOn, so it runs on the main thread. As a result,
     * one successful load can emit false twice.
     */
    public Observable<Pair<String, List<ListItemData>>> loadAchievements() {
        Observable<Pair<String, List<ListItemData>>> observable = this.achievementsModel.getAchievements().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                AchievementsViewModel.access$getLoadingSubject$p(AchievementsViewModel.this).onNext(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                AchievementsViewModel.access$getLoadingSubject$p(AchievementsViewModel.this).onNext(false);
            }
        }).map(new Function<AchievementsList, Pair<String, List<ListItemData>>>() {
            @Override
            public final Pair<String, List<ListItemData>> apply(AchievementsList it) {
                String childName = it.getChildName();
                // A missing child name throws inside map. RxJava delivers that as onError to the
                // subscriber, and doFinally still clears the flag.
                if (childName == null) {
                    throw new NullPointerException();
                }

                List<ListItemData> items = AchievementsViewModel.access$parseAchievements(AchievementsViewModel.this, it);
                return new Pair<>(childName, items);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<Pair<String, List<ListItemData>>>() {
            @Override
            public final void accept(Pair<String, List<ListItemData>> result) {
                AchievementsViewModel.access$getLoadingSubject$p(AchievementsViewModel.this).onNext(false);
            }

        });
        return observable;
    }

    /**
     * For an error response this returns an empty list. Otherwise it returns one item per
     * achievement, in the same order. For example, three achievements give three type-5 items.
     */
    private final List<ListItemData> parseAchievements(AchievementsList list) {
        List<ListItemData> result;
        if (list.isError()) {
            result = CollectionsKt.emptyList();
            return result;
        } else {
            List<AchievementData> achievements = list.getAchievements();
            // A response that is not an error but has a null achievements list fails with
            // NullPointerException, which reaches the stream as onError.
            if (achievements == null) {
                throw new NullPointerException();
            }

            Iterable<AchievementData> iterable = achievements;
            // The size only presizes the ArrayList: the real size is used for a Collection, and 10
            // otherwise.
            List<ListItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<AchievementData> iterator = iterable.iterator();

            while(iterator.hasNext()) {
                AchievementData achievement = iterator.next();
                ListItemData.Builder builder = new ListItemData.Builder();
                String name = achievement.getName();
                // Only the name is required. A null name fails the whole list, not just this item.
                if (name == null) {
                    throw new NullPointerException();
                }

                // The name serves as both title and signal id. The image link and description pass
                // through unchecked.
                ListItemData item = builder.setTitle(name).setPictureUrl(achievement.getImageLink()).setSignalId(achievement.getName()).setType(5).setDescription(achievement.getDescription()).build();
                items.add(item);
            }

            result = items;
            return result;
        }
    }

    // Accessor used by the anonymous callbacks.
    public static final List<ListItemData> access$parseAchievements(AchievementsViewModel $this, AchievementsList list) {
        return $this.parseAchievements(list);
    }

    public AchievementsViewModel(AchievementsInteractor achievementsModel, Schedulers schedulers) {
        super();
        this.achievementsModel = achievementsModel;
        this.schedulers = schedulers;
        // Because the flag starts at true, observers see loading before any load has been
        // subscribed.
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        this.loadingSubject = subject;
    }

    public static final Subject<Boolean> access$getLoadingSubject$p(AchievementsViewModel $this) {
        return $this.loadingSubject;
    }
}
