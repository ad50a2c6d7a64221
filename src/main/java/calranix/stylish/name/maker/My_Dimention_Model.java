/*
 * Plain holder for one frame's preset text layout: two text slots, each with text, size, colour
 * string, x/y position, font asset path and angle, plus one shared fontstyle string.
 * TextDimensions builds its list from these objects.
 */
package calranix.stylish.name.maker;

public class My_Dimention_Model {
	public int no_frame;
	public String name1;
	public int textsize1;
	public String color1;
	public int x1;
	public String font1;
	public int y1;
	int angle;
	public String name2;
	public int textsize2;
	public String color2;
	public int x2;
	public int y2;
	public String font2;
	String fontstyle;
	
	int angle2;
	
	
	
	
	/**
	 * The argument order differs from the field order: y1 comes before font1, and angle2 comes
	 * after font2.
	 */
	public My_Dimention_Model(int no_frame, String name1, int textsize1,
			String color1, int x1, int y1, String font1, int angle,
			String name2, int textsize2, String color2, int x2, int y2,
			String font2,int angle2,String fontstyle) {
		super();
		this.no_frame = no_frame;
		this.name1 = name1;
		this.textsize1 = textsize1;
		this.color1 = color1;
		this.x1 = x1;
		this.y1 = y1;
		this.font1 = font1;
		this.angle = angle;
		this.name2 = name2;
		
		this.angle2=angle2;
		this.textsize2 = textsize2;
		this.color2 = color2;
		this.x2 = x2;
		this.y2 = y2;
		this.font2 = font2;
		this.fontstyle=fontstyle;
	}


	
	
	
	

}
