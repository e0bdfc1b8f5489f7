/*
 * Implements a top navigation bar that inflates its own layout in the constructor, binds seven
 * TopMenuItem views with ButterKnife, and turns clicks on those items or on the central logo into
 * page indices passed to a PageListener. setChildren fills up to three child slots from a list of
 * profiles, putting the current child in the first slot, and tags each slot with the child id or
 * an "add new child" marker. It also records which child slots are shown in three flags.
 * setOffline hides the fixed items and the child slots, and restores the slots from those flags
 * when it is called with false. Because of that, setChildren should run before going back online.
 * A clickable flag gates all click handling, and onDialogNeutral dismisses the stored dialog and
 * requests page 7.
 */
package ru.alnora.teremoktv.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.adapter.PageListener;
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel;
import ru.alnora.teremoktv.dialog.DialogCallback;

public final class TopMenuView extends ConstraintLayout implements DialogCallback {

   /**
    * Layout inflated into this view by initViews; getLayoutResource only exposes it.
    */
   private final int layoutResource = R.layout.top_menu_layout;
   /**
    * Set by setChildren and read by setOffline, so coming back online shows the second child slot
    * only if the last setChildren call made it visible.
    */
   private boolean secondChildVisible;
   /**
    * Same role as secondChildVisible for the last slot; setChildren sets it true only for two or
    * three children.
    */
   private boolean lastChildVisible;
   /**
    * Same role for the active slot; each handled case of setChildren (zero to three children) sets
    * it true.
    */
   private boolean activeChildVisible;
   /**
    * Starts true, so clicks work from construction; when false, onClickMenuItem does nothing at
    * all, not even deselecting items.
    */
   private boolean clickable = true;
   /**
    * Only read by onDialogNeutral, which dismisses it when it is not null.
    */
   private AlertDialog dialog;
   /**
    * May be null; every call site checks it first, so clicks with no listener still update
    * selection but request no page.
    */
   private PageListener menuItemListener;
   private boolean premium;
   /**
    * The seven item fields are filled by ButterKnife.bind in initViews, which runs from the
    * constructor, so they are set before any getter can be called.
    */
   @BindView(R.id.menuItemAchive)
   public TopMenuItem itemAchive;
   @BindView(R.id.menuItemBox)
   public TopMenuItem itemBox;
   @BindView(R.id.menuItemChildrenActive)
   public TopMenuItem itemChildrenActive;
   @BindView(R.id.menuItemChildrenLast)
   public TopMenuItem itemChildrenLast;
   @BindView(R.id.menuItemChildrenSecond)
   public TopMenuItem itemChildrenSecond;
   @BindView(R.id.menuItemLike)
   public TopMenuItem itemLike;
   @BindView(R.id.menuItemSearch)
   public TopMenuItem itemSearch;

   /**
    * Passes a null AttributeSet and then style 0 down the chain, so every constructor ends in the
    * three-argument one and inflates the layout.
    */
   public TopMenuView(Context context) {
      this(context, null);
   }

   public TopMenuView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TopMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The context check comes after super because Java requires the super call first; a null
      // context is rejected here.
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Binds the item fields and the click handler, so it must run before any other method of
      // this view touches an item.
      this.initViews();
   }

   /**
    * Each item getter throws an uninitialized-property exception if its field is still null,
    * instead of returning null.
    */
   public final TopMenuItem getItemAchive() {
      TopMenuItem item = this.itemAchive;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemAchive");
      }

      return item;
   }

   /**
    * Each item setter rejects a null argument, which keeps the getters from returning null later.
    */
   public final void setItemAchive(TopMenuItem itemAchive) {
      Intrinsics.checkParameterIsNotNull(itemAchive, "<set-?>");
      this.itemAchive = itemAchive;
   }

   public final TopMenuItem getItemBox() {
      TopMenuItem item = this.itemBox;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemBox");
      }

      return item;
   }

   public final void setItemBox(TopMenuItem itemBox) {
      Intrinsics.checkParameterIsNotNull(itemBox, "<set-?>");
      this.itemBox = itemBox;
   }

   public final TopMenuItem getItemChildrenActive() {
      TopMenuItem item = this.itemChildrenActive;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
      }

      return item;
   }

   public final void setItemChildrenActive(TopMenuItem itemChildrenActive) {
      Intrinsics.checkParameterIsNotNull(itemChildrenActive, "<set-?>");
      this.itemChildrenActive = itemChildrenActive;
   }

   public final TopMenuItem getItemChildrenLast() {
      TopMenuItem item = this.itemChildrenLast;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
      }

      return item;
   }

   public final void setItemChildrenLast(TopMenuItem itemChildrenLast) {
      Intrinsics.checkParameterIsNotNull(itemChildrenLast, "<set-?>");
      this.itemChildrenLast = itemChildrenLast;
   }

   public final TopMenuItem getItemChildrenSecond() {
      TopMenuItem item = this.itemChildrenSecond;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
      }

      return item;
   }

   public final void setItemChildrenSecond(TopMenuItem itemChildrenSecond) {
      Intrinsics.checkParameterIsNotNull(itemChildrenSecond, "<set-?>");
      this.itemChildrenSecond = itemChildrenSecond;
   }

   public final TopMenuItem getItemLike() {
      TopMenuItem item = this.itemLike;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemLike");
      }

      return item;
   }

   public final void setItemLike(TopMenuItem itemLike) {
      Intrinsics.checkParameterIsNotNull(itemLike, "<set-?>");
      this.itemLike = itemLike;
   }

   public final TopMenuItem getItemSearch() {
      TopMenuItem item = this.itemSearch;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemSearch");
      }

      return item;
   }

   public final void setItemSearch(TopMenuItem itemSearch) {
      Intrinsics.checkParameterIsNotNull(itemSearch, "<set-?>");
      this.itemSearch = itemSearch;
   }

   /**
    * Returns the same layout that initViews inflates; changing the field changes both.
    */
   protected final int getLayoutResource() {
      return this.layoutResource;
   }

   public final PageListener getMenuItemListener() {
      return this.menuItemListener;
   }

   public final void setMenuItemListener(PageListener menuItemListener) {
      this.menuItemListener = menuItemListener;
   }

   public final boolean getPremium() {
      return this.premium;
   }

   public final void setPremium(boolean premium) {
      this.premium = premium;
   }

   /**
    * enableClicks, disableClicks and setClickableButtons all write the one flag that
    * onClickMenuItem checks first.
    */
   public final void enableClicks() {
      this.clickable = true;
   }

   public final void disableClicks() {
      this.clickable = false;
   }

   public final void setClickableButtons(boolean clickable) {
      this.clickable = clickable;
   }

   /**
    * Controls only the badge of the like item. onClickMenuItem also hides that badge when the like
    * item is clicked.
    */
   public final void setLikeBadgeVisible(boolean visible) {
      TopMenuItem item = this.itemLike;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemLike");
      }

      item.setBadgeVisible(visible);
   }

   @Override
   public void onDialogPositive() {
      throw new NotImplementedError("An operation is not implemented: " + "not implemented");
   }

   @Override
   public void onDialogNegative() {
      throw new NotImplementedError("An operation is not implemented: " + "not implemented");
   }

   @Override
   public void onDialogNeutral() {
      // The dialog is passed to UtilsKt.dismissSafely before the page change is sent, so it is
      // closed first.
      AlertDialog dialog = this.dialog;
      if(dialog != null) {
         UtilsKt.dismissSafely(dialog);
      }

      PageListener listener = this.menuItemListener;
      if(listener != null) {
         // Page 7 is requested only from here; no menu item in onClickMenuItem maps to it.
         listener.onPageChanged(7);
      }
   }

   protected final void initViews() {
      // View.inflate with this as root places the layout's views under this view. ButterKnife.bind
      // then resolves the @BindView fields and the @OnClick handler against that tree.
      ButterKnife.bind(View.inflate(this.getContext(), this.layoutResource, this));
      // Sets the background after inflation, on this view itself rather than on the inflated
      // children.
      this.setBackgroundResource(R.drawable.top_menu_background);
   }

   /**
    * One handler serves all eight ids. Each id maps to a page index: box 0, like 1, search 2, logo
    * 3, achive 4, a child slot 6, or 5 for a child slot tagged "add new child".
    */
   @OnClick({R.id.menuItemBox, R.id.menuItemLike, R.id.menuItemSearch, R.id.menuItemAchive, R.id.menuCentralLogo, R.id.menuItemChildrenActive, R.id.menuItemChildrenSecond, R.id.menuItemChildrenLast})
   public final void onClickMenuItem(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      if(this.clickable) {
         // Clears selection on every child before the switch. For the logo and the child slots,
         // which return early, nothing stays selected after the click.
         this.deselectAllItems();
         PageListener listener;
         int page;
         switch(view.getId()) {
         case R.id.menuCentralLogo:
            listener = this.menuItemListener;
            if(listener != null) {
               listener.onPageChanged(3);
            }

            // Returning here skips the selection and badge steps below, so the logo is never
            // marked selected.
            return;
         case R.id.menuItemAchive:
            listener = this.menuItemListener;
            if(listener != null) {
               page = 4;
               listener.onPageChanged(page);
            }
            break;
         case R.id.menuItemBox:
            listener = this.menuItemListener;
            if(listener != null) {
               page = 0;
               listener.onPageChanged(page);
            }
            break;
         // The three child slots share one branch; the page depends on the slot's tag set by
         // setChildren, not on which slot was clicked.
         case R.id.menuItemChildrenActive:
         case R.id.menuItemChildrenLast:
         case R.id.menuItemChildrenSecond:
            listener = this.menuItemListener;
            if(listener != null) {
               // areEqual also handles a null tag, which counts as not equal, so an untagged child
               // slot requests page 6.
               boolean addNewChild = Intrinsics.areEqual("add new child", view.getTag());
               page = 6;
               if(addNewChild) {
                  page = 5;
               }

               listener.onPageChanged(page);
            }

            // Child slots return before the highlight step, so clicking one leaves them all
            // deselected.
            return;
         case R.id.menuItemLike:
            listener = this.menuItemListener;
            if(listener != null) {
               page = 1;
               listener.onPageChanged(page);
            }
            break;
         case R.id.menuItemSearch:
            listener = this.menuItemListener;
            if(listener != null) {
               page = 2;
               listener.onPageChanged(page);
            }
            break;
         default:
            // Reached only for an id that is listed in @OnClick but missing from the cases. It
            // shows a short toast and leaves every item deselected.
            Toast.makeText(this.getContext(), "not implemented", Toast.LENGTH_SHORT).show();
            return;
         }

         // Only the box, like, search and achive cases reach this point, so the view is one of
         // those TopMenuItem fields. Selecting it and hiding its badge happen even when no
         // listener is set.
         TopMenuItem item = (TopMenuItem)view;
         item.setSelected(true);
         item.setBadgeVisible(false);
      }

   }

   /**
    * Walks the direct children of this layout by index and clears the selected state of each. Any
    * view nested deeper is not touched.
    */
   public final void deselectAllItems() {
      int index = 0;

      for(int count = this.getChildCount(); index < count; ++index) {
         View view = this.getChildAt(index);
         Intrinsics.checkExpressionValueIsNotNull(view, "view");
         view.setSelected(false);
      }

   }

   /**
    * The four fixed items only become INVISIBLE, so they keep their space in the layout. Child
    * slots become GONE.
    */
   public final void setOffline(boolean isOffline) {
      // Starts true and is cleared when offline or when lastChildVisible is false; for example,
      // offline false with lastChildVisible true keeps it true and shows the last slot.
      boolean showLast = true;
      TopMenuItem topItem = this.itemBox;
      if(topItem == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemBox");
      }

      int visibility;
      // Each of the four fixed items gets the same choice: INVISIBLE when offline, VISIBLE
      // otherwise.
      if(isOffline) {
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      topItem.setVisibility(visibility);
      topItem = this.itemLike;
      if(topItem == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemLike");
      }

      if(isOffline) {
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      topItem.setVisibility(visibility);
      topItem = this.itemSearch;
      if(topItem == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemSearch");
      }

      if(isOffline) {
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      topItem.setVisibility(visibility);
      TopMenuItem item = this.itemAchive;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemAchive");
      }

      if(isOffline) {
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      item.setVisibility(visibility);
      item = this.itemChildrenActive;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
      }

      // Going online does not force child slots to show. Each slot returns to the state
      // setChildren recorded; with one child, the active and second slots come back and the last
      // stays GONE.
      if(!isOffline && this.activeChildVisible) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      item.setVisibility(visibility);
      item = this.itemChildrenSecond;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
      }

      if(!isOffline && this.secondChildVisible) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      item.setVisibility(visibility);
      item = this.itemChildrenLast;
      if(item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
      }

      // Same rule as the two slots above, written as a negation: offline or not recorded as
      // visible means GONE.
      if(isOffline || !this.lastChildVisible) {
         showLast = false;
      }

      byte lastVisibility;
      if(showLast) {
         lastVisibility = View.VISIBLE;
      } else {
         lastVisibility = View.GONE;
      }

      item.setVisibility(lastVisibility);
   }

   // The current child goes to the first slot; a free slot shows the "add new child" button.
   public final void setChildren(List<ChildItemDataModel> children) {
      // A null list is rejected here. A child whose current flag or picture is null throws a
      // NullPointerException further down.
      Intrinsics.checkParameterIsNotNull(children, "children");
      int size = children.size();
      TopMenuItem item;
      ChildItemDataModel child;
      Boolean current;
      String pic;
      // Each handled size writes the three visibility flags first, so setOffline can later restore
      // exactly this layout.
      switch(size) {
      // With no children, only the active slot shows, with the cross icon and the "add new child"
      // tag, so clicking it requests page 5.
      case 0:
         this.activeChildVisible = true;
         this.secondChildVisible = false;
         this.lastChildVisible = false;
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         item.setImageResources(R.drawable.ic_cross);
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         item.setTag("add new child");
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         item.setVisibility(View.GONE);
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         item.setVisibility(View.GONE);
         break;
      // One child always goes to the active slot, and its current flag is not read. The second
      // slot becomes the "add new child" button and the last slot is hidden.
      case 1:
         this.activeChildVisible = true;
         this.secondChildVisible = true;
         this.lastChildVisible = false;
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         // The picture URL is required; a child with no picture throws instead of leaving the slot
         // blank.
         pic = children.get(0).getChildPic();
         if(pic == null) {
            Intrinsics.throwNpe();
         }

         item.setImageUrl(pic);
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         // The child id is stored as a string tag. Any tag other than "add new child" makes a
         // click request page 6.
         item.setTag(String.valueOf(children.get(0).getChildId()));
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         item.setImageResources(R.drawable.ic_cross);
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         item.setTag("add new child");
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         item.setVisibility(View.GONE);
         break;
      // Two children fill the active and second slots, and the last slot becomes "add new child".
      // Only the first child's current flag decides the order.
      case 2:
         this.activeChildVisible = true;
         this.secondChildVisible = true;
         this.lastChildVisible = true;
         // The second child's current flag is never read; if the first child is not current, the
         // second one is treated as current.
         current = children.get(0).getCurrent();
         if(current == null) {
            Intrinsics.throwNpe();
         }

         // For children [A current, B], A goes to the active slot and B to the second; both
         // branches leave the second slot and its child for the shared tag step below.
         if(current.booleanValue()) {
            item = this.itemChildrenActive;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
            }

            item.setVisibility(View.VISIBLE);
            item = this.itemChildrenActive;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
            }

            pic = children.get(0).getChildPic();
            if(pic == null) {
               Intrinsics.throwNpe();
            }

            item.setImageUrl(pic);
            item = this.itemChildrenActive;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
            }

            item.setTag(String.valueOf(children.get(0).getChildId()));
            item = this.itemChildrenSecond;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
            }

            item.setVisibility(View.VISIBLE);
            item = this.itemChildrenSecond;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
            }

            pic = children.get(1).getChildPic();
            if(pic == null) {
               Intrinsics.throwNpe();
            }

            item.setImageUrl(pic);
            item = this.itemChildrenSecond;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
            }

            child = children.get(1);
         } else {
            // For [A not current, B], B goes to the active slot and A to the second.
            item = this.itemChildrenActive;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
            }

            item.setVisibility(View.VISIBLE);
            item = this.itemChildrenActive;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
            }

            pic = children.get(1).getChildPic();
            if(pic == null) {
               Intrinsics.throwNpe();
            }

            item.setImageUrl(pic);
            item = this.itemChildrenActive;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
            }

            item.setTag(String.valueOf(children.get(1).getChildId()));
            item = this.itemChildrenSecond;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
            }

            item.setVisibility(View.VISIBLE);
            item = this.itemChildrenSecond;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
            }

            pic = children.get(0).getChildPic();
            if(pic == null) {
               Intrinsics.throwNpe();
            }

            item.setImageUrl(pic);
            item = this.itemChildrenSecond;
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
            }

            child = children.get(0);
         }

         // Shared by both branches: item is the second slot and child is whichever child was
         // placed in it.
         item.setTag(String.valueOf(child.getChildId()));
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         item.setImageResources(R.drawable.ic_cross);
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         // In the two-child layout, the last slot is the one that requests page 5 when clicked.
         item.setTag("add new child");
         break;
      // Three children fill every slot, so no "add new child" button is shown. The order is chosen
      // from the first two current flags.
      case 3:
         this.activeChildVisible = true;
         this.secondChildVisible = true;
         this.lastChildVisible = true;
         current = children.get(0).getCurrent();
         if(current == null) {
            Intrinsics.throwNpe();
         }

         // The indices map list positions to slots. For [A not current, B current, C], active is
         // 1, second 0 and last 2, so B, A and C are shown.
         int activeIndex;
         int secondIndex;
         int lastIndex;
         if(current.booleanValue()) {
            activeIndex = 0;
            secondIndex = 1;
            lastIndex = 2;
         } else {
            current = children.get(1).getCurrent();
            if(current == null) {
               Intrinsics.throwNpe();
            }

            if(!current.booleanValue()) {
               // neither of the first two is current, so the third one is
               activeIndex = 2;
               secondIndex = 0;
               lastIndex = 1;
            } else {
               activeIndex = 1;
               secondIndex = 0;
               lastIndex = 2;
            }
         }

         // From here on all three slots are filled the same way by index, so only the index choice
         // above differs between the cases.
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         pic = children.get(activeIndex).getChildPic();
         if(pic == null) {
            Intrinsics.throwNpe();
         }

         item.setImageUrl(pic);
         item = this.itemChildrenActive;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenActive");
         }

         item.setTag(String.valueOf(children.get(activeIndex).getChildId()));
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         pic = children.get(secondIndex).getChildPic();
         if(pic == null) {
            Intrinsics.throwNpe();
         }

         item.setImageUrl(pic);
         item = this.itemChildrenSecond;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenSecond");
         }

         item.setTag(String.valueOf(children.get(secondIndex).getChildId()));
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         item.setVisibility(View.VISIBLE);
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         pic = children.get(lastIndex).getChildPic();
         if(pic == null) {
            Intrinsics.throwNpe();
         }

         item.setImageUrl(pic);
         item = this.itemChildrenLast;
         if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemChildrenLast");
         }

         child = children.get(lastIndex);
         item.setTag(String.valueOf(child.getChildId()));
         break;
      // A list of more than three children matches no case and leaves the slots, tags and
      // visibility flags as they were.
      default:
      }

   }
}
