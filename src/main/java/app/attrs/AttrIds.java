/*
 * Holds three attribute id arrays: two are fixed integer tables and one is a styleable array taken
 * from the generated resource class; the class is abstract, so it only serves as a holder for
 * these static fields.
 */
package app.attrs;

import com.quatatec.diarywithlock.R;

public abstract class AttrIds {

    public static final int[] themeAttrIds = {
            2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638,
            2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646
    };

    /**
     * This is the same array object as R.styleable.PieChartView, so writing into either one
     * changes both.
     */
    public static final int[] layoutAttrIds = R.styleable.PieChartView;

    public static final int[] dimensionAttrIds = {
            2130968723, 2130968724, 2130968751, 2130969739, 2130969745
    };
}
