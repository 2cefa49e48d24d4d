package com.caldato.creditmanager;

import androidx.annotation.StyleRes;

/**
 * Holder for style resource ids as plain int constants. Every member is static final with a
 * literal value, so each one is a compile-time constant expression. That means each id can be used
 * where Java allows only constants, such as annotation arguments and switch case labels. The
 * compiler copies the literal into every class that reads it. If a value here changes, every user
 * must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Only style ids are kept in this nested class. Each name is fixed to one int, and no two
     * names in it share a value. That keeps switch statements over these constants legal, because
     * Java rejects duplicate case labels. It also keeps the constants telling styles apart. If you
     * add or renumber an entry, keep every value unique within this class.
     */
    public static final class style {
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6436;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 6437;

        @StyleRes
        public static final int CardView = 6438;

        @StyleRes
        public static final int CardView_Dark = 6439;

        @StyleRes
        public static final int CardView_Light = 6440;

        @StyleRes
        public static final int DDAppTheme_Transparent = 6441;

        @StyleRes
        public static final int DialogShowStyle = 6442;

        @StyleRes
        public static final int DialogStyle = 6443;

        @StyleRes
        public static final int EmptyTheme = 6444;

        @StyleRes
        public static final int ImagePickerTheme = 6445;

        @StyleRes
        public static final int ImagePickerThemeFullScreen = 6446;

        @StyleRes
        public static final int ImageStarRatingBar = 6447;

        @StyleRes
        public static final int LetterIndexTextViewStyle = 6448;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 6449;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 6450;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 6451;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 6452;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 6453;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 6454;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 6455;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 6456;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 6457;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 6458;

        /**
         * The Platform_ and RtlOverlay_ / RtlUnderlay_ entries continue the same single-step run,
         * 6459 through 6491. Like every other entry, they are public and can be read from any
         * package.
         */
        @StyleRes
        public static final int Platform_AppCompat = 6459;

        @StyleRes
        public static final int Platform_AppCompat_Light = 6460;

        @StyleRes
        public static final int Platform_MaterialComponents = 6461;

        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 6462;

        @StyleRes
        public static final int Platform_MaterialComponents_Light = 6463;

        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 6464;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 6465;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 6466;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 6467;

        @StyleRes
        public static final int Platform_V21_AppCompat = 6468;

        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 6469;

        @StyleRes
        public static final int Platform_V25_AppCompat = 6470;

        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 6471;

        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 6472;

        @StyleRes
        public static final int RealIdentityTransparent = 6473;

        @StyleRes
        public static final int RpSDK_Transparent = 6474;

        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 6475;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 6476;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 6477;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 6478;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 6479;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 6480;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 6481;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 6482;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 6483;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 6484;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 6485;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 6486;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 6487;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 6488;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 6489;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 6490;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 6491;

        @StyleRes
        public static final int SettingDialog = 6492;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 6493;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 6494;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 6495;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 6496;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 6497;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 6498;

        @StyleRes
        public static final int ShapeAppearanceOverlay = 6499;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 6500;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 6501;

        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 6502;

        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 6503;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 6504;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 6505;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 6506;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 6507;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 6508;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 6509;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 6510;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 6511;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 6512;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 6513;

        /**
         * Each id is only an int key. The style it names is looked up elsewhere by that number,
         * and nothing in this class checks that the key resolves. A stale value compiled into a
         * caller still passes the compiler, and fails only when the lookup runs.
         */
        @StyleRes
        public static final int SuperAppTheme = 6514;

        @StyleRes
        public static final int SuperCheckboxTheme = 6515;

        /**
         * The Test_ and TestStyle / TestTheme names are declared exactly like the rest. They are
         * ordinary public constants in the same numbering run, 6516 through 6526, and nothing here
         * keeps them out of non-test code.
         */
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 6516;

        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 6517;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 6518;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 6519;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6520;

        @StyleRes
        public static final int TestStyleWithLineHeight = 6521;

        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 6522;

        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 6523;

        @StyleRes
        public static final int TestStyleWithoutLineHeight = 6524;

        @StyleRes
        public static final int TestThemeWithLineHeight = 6525;

        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 6526;

        @StyleRes
        public static final int TextAppearance_AppCompat = 6527;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 6528;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 6529;

        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 6530;

        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 6531;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 6532;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 6533;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 6534;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 6535;

        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 6536;

        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 6537;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 6538;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 6539;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 6540;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 6541;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6542;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6543;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 6544;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 6545;

        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 6546;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 6547;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 6548;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 6549;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 6550;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 6551;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 6552;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 6553;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 6554;

        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 6555;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 6556;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6557;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6558;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 6559;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6560;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6561;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 6562;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 6563;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 6564;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 6565;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6566;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 6567;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 6568;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 6569;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 6570;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 6571;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 6572;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 6573;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6574;

        @StyleRes
        public static final int TextAppearance_Compat_Notification = 6575;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 6576;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 6577;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 6578;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 6579;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 6580;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 6581;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 6582;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 6583;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 6584;

        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 6585;

        @StyleRes
        public static final int TextAppearance_Design_Counter = 6586;

        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 6587;

        @StyleRes
        public static final int TextAppearance_Design_Error = 6588;

        @StyleRes
        public static final int TextAppearance_Design_HelperText = 6589;

        @StyleRes
        public static final int TextAppearance_Design_Hint = 6590;

        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 6591;

        @StyleRes
        public static final int TextAppearance_Design_Prefix = 6592;

        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 6593;

        @StyleRes
        public static final int TextAppearance_Design_Suffix = 6594;

        @StyleRes
        public static final int TextAppearance_Design_Tab = 6595;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 6596;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 6597;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body2 = 6598;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Button = 6599;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Caption = 6600;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Chip = 6601;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline1 = 6602;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline2 = 6603;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline3 = 6604;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline4 = 6605;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline5 = 6606;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline6 = 6607;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Overline = 6608;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 6609;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 6610;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Tooltip = 6611;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6612;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6613;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 6614;

        /**
         * This is the last of the block that rises by exactly one per entry from 6436. That gives
         * 6615 - 6436 + 1 = 180 consecutive values, from
         * Base_Widget_MaterialComponents_TextInputLayout through here.
         */
        @StyleRes
        public static final int TextNormalTitle = 6615;

        /**
         * The numbering jumps here from 6615 to 6695, so the ids in this class are not one
         * unbroken run. Never derive a style id by adding an offset to a neighbour or by counting
         * positions. Before this entry, 6615 + 1 would give 6616, which matches no constant in
         * this class.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 6695;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 6696;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 6697;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 6698;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 6699;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 6700;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 6701;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 6702;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 6703;

        @StyleRes
        public static final int ThemeOverlay_Design_TextInputEditText = 6704;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 6705;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 6706;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 6707;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 6708;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 6709;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 6710;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6711;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6712;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6713;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 6714;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 6715;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 6716;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 6717;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 6718;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 6719;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 6720;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 6721;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6722;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 6723;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 6724;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6725;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6726;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 6727;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 6728;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 6729;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 6730;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 6731;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 6732;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 6733;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 6734;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 6735;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 6736;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 6737;

        /**
         * This is the end of the second consecutive block, which rises by one from 6695. That
         * gives 6738 - 6695 + 1 = 44 values, from ThemeOverlay_AppCompat through here.
         */
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 6738;

        /**
         * The numbering jumps again, from 6738 to 6742. This last entry sits four above the one
         * before it, not one. A loop or range check over 6436..6738 would leave it out.
         */
        @StyleRes
        public static final int ThemeOverlayColorAccentRed = 6742;

    }
}
