/*
 * Holds an int array and one named constant per entry, each constant giving that entry's position
 * in the array.
 */
package app.ui.res;

public final class AvatarViewAttrs {
    /**
     * Holds 23 entries in ascending order. The constants below are positions 0 to 22, so removing
     * or reordering an entry shifts every later position, and the constants must change with it.
     */
    public static final int[] AvatarView = {2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714};
    /**
     * Position 0, the first entry. The constants that follow rise by one each, in the same order
     * as the array, so a constant points at the wrong entry if the two orders differ.
     */
    public static final int AvatarView_avatarViewBorderColor = 0;
    public static final int AvatarView_avatarViewBorderColorArray = 1;
    public static final int AvatarView_avatarViewBorderRadius = 2;
    public static final int AvatarView_avatarViewBorderWidth = 3;
    public static final int AvatarView_avatarViewErrorPlaceholder = 4;
    public static final int AvatarView_avatarViewIndicatorBorderColor = 5;
    public static final int AvatarView_avatarViewIndicatorBorderColorArray = 6;
    public static final int AvatarView_avatarViewIndicatorBorderSizeCriteria = 7;
    public static final int AvatarView_avatarViewIndicatorColor = 8;
    public static final int AvatarView_avatarViewIndicatorDrawable = 9;
    public static final int AvatarView_avatarViewIndicatorEnabled = 10;
    public static final int AvatarView_avatarViewIndicatorPosition = 11;
    public static final int AvatarView_avatarViewIndicatorSizeCriteria = 12;
    public static final int AvatarView_avatarViewInitials = 13;
    public static final int AvatarView_avatarViewInitialsBackgroundColor = 14;
    public static final int AvatarView_avatarViewInitialsTextColor = 15;
    public static final int AvatarView_avatarViewInitialsTextSize = 16;
    public static final int AvatarView_avatarViewInitialsTextSizeRatio = 17;
    public static final int AvatarView_avatarViewInitialsTextStyle = 18;
    public static final int AvatarView_avatarViewMaxSectionSize = 19;
    public static final int AvatarView_avatarViewPlaceholder = 20;
    public static final int AvatarView_avatarViewShape = 21;
    /**
     * Position 22 is the last valid index, since AvatarView.length is 23; a new constant needs a
     * new array entry to match.
     */
    public static final int AvatarView_avatarViewSupportRtlEnabled = 22;
}
