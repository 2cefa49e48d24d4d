package com.caldato.creditmanager;

import androidx.annotation.StyleRes;

/**
 * Holds style resource IDs as constants. Every field is static final int with a literal value, so
 * each is a compile-time constant. The compiler copies the number into any class that reads it. If
 * a value here changes, those classes keep the old number until they are recompiled too.
 */
public final class R2 {
  /**
   * Values run from 6213 to 6435 with no gaps, and no two fields share a value. That matters for
   * switch statements: two fields with the same value used as case labels in one switch would not
   * compile, and two equal values would make the styles impossible to tell apart at run time. When
   * adding a field, pick a number that is not already taken.
   */
  public static final class style {
    @StyleRes
    public static final int AppTheme_Fullscreen=6213;

    @StyleRes
    public static final int AppTheme_Gray=6214;

    @StyleRes
    public static final int AppTheme_PopupOverlay=6215;

    @StyleRes
    public static final int AppTheme_Transparent=6216;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat=6217;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light=6218;

    /**
     * 动画
     */
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog=6219;

    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp=6220;

    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip=6221;

    /**
     * 视图
     */
    @StyleRes
    public static final int Base_CardView=6222;

    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat=6223;

    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat=6224;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=6225;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=6226;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=6227;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat=6228;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1=6229;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2=6230;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button=6231;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption=6232;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1=6233;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2=6234;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3=6235;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4=6236;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline=6237;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse=6238;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large=6239;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=6240;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=6241;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=6242;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium=6243;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=6244;

    /**
     * 菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu=6245;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult=6246;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=6247;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=6248;

    /**
     * 文本
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small=6249;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=6250;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead=6251;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=6252;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title=6253;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=6254;

    /**
     * 提示
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip=6255;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=6256;

    /**
     * 操作栏
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=6257;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=6258;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=6259;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=6260;

    /**
     * 操作模式
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=6261;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=6262;

    /**
     * 按钮
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button=6263;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=6264;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=6265;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=6266;

    /**
     * 下拉菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=6267;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=6268;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=6269;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=6270;

    /**
     * 开关
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=6271;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=6272;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Badge=6273;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Button=6274;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Headline6=6275;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=6276;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6277;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6278;

    /**
     * The highest value in the first run of numbers. The next field by value is
     * Base_Theme_AppCompat (6280), further down, not the ThemeOverlay group that follows this
     * line. Declaration order does not match numeric order, so do not infer a field's value from
     * its neighbour.
     */
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=6279;

    /**
     * 主题叠加
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat=6313;

    /**
     * The ThemeOverlay group takes 6313 to 6324, after the whole Base_Theme group (6280 to 6312),
     * even though it is declared first. Moving declarations around has no effect on the values,
     * because each value is written out explicitly.
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=6314;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark=6315;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=6316;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog=6317;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=6318;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light=6319;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=6320;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=6321;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=6322;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=6323;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=6324;

    /**
     * Picks up at 6280, directly after Base_TextAppearance_Widget_AppCompat_Toolbar_Title (6279).
     * The group runs to Base_Theme_MaterialComponents_Light_DialogWhenLarge (6312).
     */
    @StyleRes
    public static final int Base_Theme_AppCompat=6280;

    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu=6281;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog=6282;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert=6283;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=6284;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=6285;

    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge=6286;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light=6287;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=6288;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog=6289;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=6290;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=6291;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=6292;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=6293;

    @StyleRes
    public static final int Base_Theme_MaterialComponents=6294;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Bridge=6295;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_CompactMenu=6296;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog=6297;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=6298;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=6299;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=6300;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=6301;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=6302;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light=6303;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Bridge=6304;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=6305;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6306;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog=6307;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=6308;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=6309;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=6310;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=6311;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=6312;

    /**
     * Resumes at 6325, just after the last ThemeOverlay value (6324). From here to the end of the
     * class, declaration order and numeric order agree again.
     */
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents=6325;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Bridge=6326;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog=6327;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=6328;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light=6329;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=6330;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6331;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=6332;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=6333;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=6334;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=6335;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=6336;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat=6337;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog=6338;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light=6339;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=6340;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents=6341;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Dialog=6342;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light=6343;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=6344;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=6345;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat=6346;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light=6347;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat=6348;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light=6349;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat=6350;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light=6351;

    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar=6352;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat=6353;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light=6354;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat=6355;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog=6356;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light=6357;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=6358;

    /**
     * The last of the Base_V* theme entries. The Base_V7 widget entries that follow keep the count
     * going without a gap.
     */
    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=6359;

    /**
     * 自动完成文本视图
     */
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=6360;

    /**
     * 编辑文本
     */
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText=6361;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar=6362;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar=6363;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid=6364;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=6365;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText=6366;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView=6367;

    /**
     * 操作按钮
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton=6368;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=6369;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=6370;

    /**
     * 操作模式
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode=6371;

    /**
     * 活动选择器视图
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView=6372;

    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=6373;

    /**
     * 按钮
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Button=6374;

    /**
     * 无边框
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless=6375;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=6376;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=6377;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored=6378;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small=6379;

    /**
     * 按钮栏
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar=6380;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=6381;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=6382;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=6383;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=6384;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=6385;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=6386;

    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=6387;

    /**
     * 编辑文本
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_EditText=6388;

    /**
     * 图像按钮
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton=6389;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar=6390;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=6391;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=6392;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=6393;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=6394;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=6395;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu=6396;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=6397;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView=6398;

    /**
     * 列表弹出窗口
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow=6399;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView=6400;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown=6401;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu=6402;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu=6403;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=6404;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow=6405;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar=6406;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=6407;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar=6408;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=6409;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small=6410;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView=6411;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=6412;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar=6413;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=6414;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner=6415;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined=6416;

    /**
     * 文本
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_TextView=6417;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=6418;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar=6419;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=6420;

    @StyleRes
    public static final int Base_Widget_Design_TabLayout=6421;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=6422;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_CheckedTextView=6423;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Chip=6424;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=6425;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu=6426;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=6427;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=6428;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=6429;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_ProgressIndicator=6430;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_ProgressIndicator_Circular=6431;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_ProgressIndicator_Linear=6432;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Slider=6433;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Snackbar=6434;

    /**
     * The highest value in the class. A constant added after it would take the next number,
     * keeping the range free of gaps.
     */
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputEditText=6435;
  }
}
