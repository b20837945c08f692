package unnamed;

/**
 * The module page's row colours: style 8 alternates rowColorEven/rowColorOdd, style 9
 * altRowColorEven/altRowColorOdd; divider type 1 uses dividerColor, any other altDividerColor.
 */
public class ModuleTheme {
	public int rowColorEven;
	public int rowColorOdd;
	public int altRowColorEven;
	public int altRowColorOdd;
	public int dividerColor;
	public int altDividerColor;
	public int textColor;
	public int selectedColor;
}
