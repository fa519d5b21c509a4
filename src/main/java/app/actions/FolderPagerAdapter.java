/*
 * Supplies ViewPager2 pages and picks the page set by kind. Kinds 0, 1 and 2 come from the first
 * constructor, where data holds a NoteEditFragment that each created page is linked to. Kind 0
 * gives four FolderFragments and kind 1 six FolderAssetFragments, each told its position under the
 * key "EXTRA POS FOLDER ASSET"; kind 2 gives four different editor tabs. Kind 3 comes from the
 * MainActivity constructor, which builds four fragments up front and stores them in data as a
 * list. getItemCount bounds the positions, and createFragment casts data according to kind.
 */
package app.actions;

import app.asset.FolderAssetFragment;
import app.diary.ui.CalendarFragment;
import app.diary.ui.NoteEditFragment;
import app.diary.ui.ReaderFragment;
import app.diary.ui.ReminderFragment;
import app.diary.ui.StatisticsFragment;
import app.folder.FolderFragment;
import app.notes.ui.ColorPickerFragment;
import app.notes.ui.TextColorFragment;
import app.notes.ui.ImageGridFragment;
import app.notes.ui.NoteListFragment;
import app.ui.base.BaseBindingFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quatatec.diarywithlock.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FolderPagerAdapter extends FragmentStateAdapter {
   /**
    * Selects the page set: 0, 1 or 2 as passed to the first constructor, or 3 from the
    * MainActivity constructor. Any value outside 0–2 takes the default branches, which read data
    * as a list.
    */
   public final int kind;

   /** The four main pages (kind 3), in page order. */
   @SuppressWarnings("unchecked")
   public final List<Fragment> getFragments() {
      // Only valid for kind 3. For the other kinds data is a NoteEditFragment, and this cast
      // throws ClassCastException.
      return (List<Fragment>) data;
   }
   /**
    * Holds either the NoteEditFragment given to the first constructor or, for kind 3, the
    * ArrayList of four prebuilt pages. Its type is never checked, only assumed from kind.
    */
   public final Object data;

   @Override
   public final int getItemCount() {
      // Kind 1 has six pages and every other kind has four. Normal paging therefore reaches only
      // positions 0–3, or 0–5 for kind 1.
      switch (kind) {
         case 0:
            return 4;
         case 1:
            return 6;
         case 2:
            return 4;
         default:
            return 4;
      }
   }

   @Override
   public final Fragment createFragment(int i) {
      switch (kind) {
         case 0:
            // Each page is a new FolderFragment whose factory is the shared NoteEditFragment. Its
            // Bundle stores the page position under "EXTRA POS FOLDER ASSET", so i = 2 stores 2,
            // and the Bundle is then handed to W.
            NoteEditFragment noteEditFragment = (NoteEditFragment) data;
            FolderFragment folderFragment;
            Bundle fragmentArguments;
            if (i != 0) {
               if (i != 1) {
                  if (i != 2) {
                     if (i != 3) {
                        // Any position past 3 is set up exactly like position 0.
                        folderFragment = new FolderFragment();
                        folderFragment.factory = noteEditFragment;
                        fragmentArguments = new Bundle();
                        fragmentArguments.putInt("EXTRA POS FOLDER ASSET", 0);
                        folderFragment.W(fragmentArguments);
                     } else {
                        folderFragment = new FolderFragment();
                        folderFragment.factory = noteEditFragment;
                        fragmentArguments = new Bundle();
                        fragmentArguments.putInt("EXTRA POS FOLDER ASSET", 3);
                        folderFragment.W(fragmentArguments);
                     }
                  } else {
                     folderFragment = new FolderFragment();
                     folderFragment.factory = noteEditFragment;
                     fragmentArguments = new Bundle();
                     fragmentArguments.putInt("EXTRA POS FOLDER ASSET", 2);
                     folderFragment.W(fragmentArguments);
                  }
               } else {
                  folderFragment = new FolderFragment();
                  folderFragment.factory = noteEditFragment;
                  fragmentArguments = new Bundle();
                  fragmentArguments.putInt("EXTRA POS FOLDER ASSET", 1);
                  folderFragment.W(fragmentArguments);
               }
            } else {
               folderFragment = new FolderFragment();
               folderFragment.factory = noteEditFragment;
               fragmentArguments = new Bundle();
               fragmentArguments.putInt("EXTRA POS FOLDER ASSET", 0);
               folderFragment.W(fragmentArguments);
            }

            return folderFragment;
         case 1:
            // Same pattern as kind 0, but with FolderAssetFragment and six positions; for example,
            // i = 5 gives a Bundle holding 5.
            NoteEditFragment noteEditFragment_1 = (NoteEditFragment) data;
            FolderAssetFragment folderAssetFragment;
            Bundle fragmentArguments_1;
            if (i != 0) {
               if (i != 1) {
                  if (i != 2) {
                     if (i != 3) {
                        if (i != 4) {
                           if (i != 5) {
                              // Positions past 5 get position 0, matching page 0.
                              folderAssetFragment = new FolderAssetFragment();
                              folderAssetFragment.factory = noteEditFragment_1;
                              fragmentArguments_1 = new Bundle();
                              fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 0);
                              folderAssetFragment.W(fragmentArguments_1);
                           } else {
                              folderAssetFragment = new FolderAssetFragment();
                              folderAssetFragment.factory = noteEditFragment_1;
                              fragmentArguments_1 = new Bundle();
                              fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 5);
                              folderAssetFragment.W(fragmentArguments_1);
                           }
                        } else {
                           folderAssetFragment = new FolderAssetFragment();
                           folderAssetFragment.factory = noteEditFragment_1;
                           fragmentArguments_1 = new Bundle();
                           fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 4);
                           folderAssetFragment.W(fragmentArguments_1);
                        }
                     } else {
                        folderAssetFragment = new FolderAssetFragment();
                        folderAssetFragment.factory = noteEditFragment_1;
                        fragmentArguments_1 = new Bundle();
                        fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 3);
                        folderAssetFragment.W(fragmentArguments_1);
                     }
                  } else {
                     folderAssetFragment = new FolderAssetFragment();
                     folderAssetFragment.factory = noteEditFragment_1;
                     fragmentArguments_1 = new Bundle();
                     fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 2);
                     folderAssetFragment.W(fragmentArguments_1);
                  }
               } else {
                  folderAssetFragment = new FolderAssetFragment();
                  folderAssetFragment.factory = noteEditFragment_1;
                  fragmentArguments_1 = new Bundle();
                  fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 1);
                  folderAssetFragment.W(fragmentArguments_1);
               }
            } else {
               folderAssetFragment = new FolderAssetFragment();
               folderAssetFragment.factory = noteEditFragment_1;
               fragmentArguments_1 = new Bundle();
               fragmentArguments_1.putInt("EXTRA POS FOLDER ASSET", 0);
               folderAssetFragment.W(fragmentArguments_1);
            }

            return folderAssetFragment;
         case 2:
            // Builds four editor tabs: 0 NoteListFragment, 1 ColorPickerFragment, 2
            // ImageGridFragment, 3 TextColorFragment. Each is a new fragment linked to the same
            // NoteEditFragment through its own field (noteEditFragment, noteHost or viewModel) and
            // handed an empty Bundle via W.
            NoteEditFragment noteEditFragment_2 = (NoteEditFragment) data;
            if (i != 0) {
               if (i != 1) {
                  if (i != 2) {
                     if (i != 3) {
                        // Positions past 3 repeat the position-0 NoteListFragment setup.
                        NoteListFragment noteListFragment = new NoteListFragment();
                        noteListFragment.noteEditFragment = noteEditFragment_2;
                        noteListFragment.W(new Bundle());
                        return noteListFragment;
                     } else {
                        TextColorFragment colorPickerFragment2 = new TextColorFragment();
                        colorPickerFragment2.viewModel = noteEditFragment_2;
                        colorPickerFragment2.W(new Bundle());
                        return colorPickerFragment2;
                     }
                  } else {
                     ImageGridFragment imageGridFragment = new ImageGridFragment();
                     imageGridFragment.noteHost = noteEditFragment_2;
                     imageGridFragment.W(new Bundle());
                     return imageGridFragment;
                  }
               } else {
                  ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
                  colorPickerFragment.noteHost = noteEditFragment_2;
                  colorPickerFragment.W(new Bundle());
                  return colorPickerFragment;
               }
            } else {
               NoteListFragment noteListFragment = new NoteListFragment();
               noteListFragment.noteEditFragment = noteEditFragment_2;
               noteListFragment.W(new Bundle());
               return noteListFragment;
            }
         default:
            // Kind 3 returns the stored instances, so the same fragment object comes back for a
            // given position on every call; positions past 3 return the first entry. The cast
            // requires data to be a java.util.ArrayList, which the MainActivity constructor
            // provides.
            List list = (ArrayList) data;
            if (i != 0) {
               if (i != 1) {
                  if (i != 2) {
                     if (i != 3) {
                        return (Fragment) list.get(0);
                     } else {
                        return (Fragment) list.get(3);
                     }
                  } else {
                     return (Fragment) list.get(2);
                  }
               } else {
                  return (Fragment) list.get(1);
               }
            } else {
               return (Fragment) list.get(0);
            }
      }
   }

   /**
    * Precondition: i is 0, 1 or 2, because those kinds' branches read data as a NoteEditFragment.
    * The default branch reads data as an ArrayList instead.
    */
   public FolderPagerAdapter(FragmentActivity activity, NoteEditFragment noteEditFragment, int i) {
      super(activity);
      this.kind = i;
      this.data = noteEditFragment;
   }

   /**
    * Builds the four main pages once, each handed an empty Bundle via W. They are stored in the
    * order reader, calendar, statistics, reminder, which is page order 0–3 for createFragment and
    * getFragments.
    */
   public FolderPagerAdapter(MainActivity mainActivity) {
      super(mainActivity);
      this.kind = 3;
      ReaderFragment readerFragment = new ReaderFragment();
      readerFragment.W(new Bundle());
      CalendarFragment calendarFragment = new CalendarFragment();
      calendarFragment.W(new Bundle());
      StatisticsFragment statisticsFragment = new StatisticsFragment();
      statisticsFragment.W(new Bundle());
      ReminderFragment reminderFragment = new ReminderFragment();
      reminderFragment.W(new Bundle());
      // Arrays.asList returns a fixed-size list that is not a java.util.ArrayList, so it is copied
      // into one. The (ArrayList) cast in createFragment would fail on the bare Arrays.asList
      // result.
      this.data = new ArrayList(Arrays.asList(new BaseBindingFragment[]{readerFragment, calendarFragment, statisticsFragment, reminderFragment}));
   }
}
