/*
 * Builds the table of thirty preset text layouts for frames and stores it in the static models
 * list, so other code can read it without holding an instance. Every entry passes 1 as its frame
 * number and describes two text slots; 21 of the 30 leave the second slot's text empty. The list
 * exists only after the constructor has run, and each construction replaces it.
 */
package calranix.stylish.name.maker;

import java.util.ArrayList;

public class TextDimensions {
	
	/**
	 * Null until a TextDimensions is first constructed. Index 0 is the first entry added below,
	 * and index 29 is the last.
	 */
	public static ArrayList<My_Dimention_Model> models;
	
	
	public  TextDimensions() {
		
		
		// A fresh list on each construction keeps repeated calls from appending duplicates. Any
		// reference to the old list held elsewhere keeps the old entries.
		models=new ArrayList<My_Dimention_Model>();
		// The arguments follow the constructor order: frame 1, text "Write Your Name", size 48,
		// black, x 250, y 130, font path, angle -25. The second slot follows with empty text, size
		// 48, black, x 350, y 370, the same font and angle 0. The style is passed as the text
		// "Typeface.NORMAL", not the Typeface constant.
		models.add(new My_Dimention_Model(1, "Write Your Name", 48, "#000000", 250, 130, "fonts/COASBL_0.TTF",-25, ""	, 48, "#000000", 350, 370, "fonts/COASBL_0.TTF",0, "Typeface.NORMAL"));
		// Both slots carry text here, stacked at the same x of 360 with y values of 420 and 500.
		models.add(new My_Dimention_Model(1, "His Name", 36, "#000000", 360, 420, "fonts/HelveticaRounded-Bold.otf",0, "Her Name", 36, "#000000", 360, 500, "fonts/HelveticaRounded-Bold.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His Name", 36, "#000000", 240, 250, "fonts/FORTE.TTF",0, "Her Name", 36, "#000000", 480, 250, "fonts/FORTE.TTF",0, "Typeface.NORMAL"));
		// The \n characters are stored as part of the text, so this one slot holds three lines.
		models.add(new My_Dimention_Model(1, "Any\nName\nHere", 36, "#000000", 360, 350, "fonts/HelveticaRounded-Bold.otf",0, "", 36, "#000000", 500, 280, "fonts/HelveticaRounded-Bold.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His Name", 48, "#000000", 530, 230, "fonts/Kavoon-Regular.otf",0, "Her Name", 48, "#000000", 410, 440, "fonts/Kavoon-Regular.otf",0, "Typeface.NORMAL"));
		// Only four angles in the table are non-zero: this one (-20), the first entry (-25), the
		// next entry's second slot (350), and the CarterOne "Any Name Here" first slot (10).
		models.add(new My_Dimention_Model(1, "Friend \nName \nHere", 48, "#ffffff", 200, 520, "fonts/Matiz_0.ttf",-20,"" , 48, "#ffffff", 520, 450, "fonts/Matiz_0.ttf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Your\nGood\nName\nHere", 45, "#000000", 385, 345, "fonts/Kavoon-Regular.otf",0, "" , 45, "#000000", 200, 415, "fonts/Kavoon-Regular.otf",350, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Write Your Name", 45, "#000000", 540, 570, "fonts/HelveticaRounded-Bold.otf",0,""	 , 45, "#000000", 370, 650, "fonts/HelveticaRounded-Bold.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Any Name Here", 45, "#9a2037", 520, 100, "fonts/LeckerliOne-Regular.ttf",0,"", 45, "#9a2037", 420, 220, "fonts/LeckerliOne-Regular.ttf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Write Your Name ", 48, "#ffffff", 340, 540, "fonts/Matiz_0.ttf",0,"", 48, "#ffffff", 420, 250, "fonts/Matiz_0.ttf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His\nName", 36, "#000000", 370, 240, "fonts/HelveticaRounded-Bold.otf",0, "Her\nName", 36, "#000000", 590, 400, "fonts/HelveticaRounded-Bold.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Any\nName\nHere", 36, "#000000", 510, 190, "fonts/HelveticaRounded-Bold.otf",0, "", 36, "#000000", 280, 580, "fonts/HelveticaRounded-Bold.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Your Good Name Here", 60, "#000000", 330, 640, "fonts/FORTE.TTF",0,"" , 60, "#000000", 540, 290, "fonts/FORTE.TTF",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His Name", 60, "#d63d3d", 280, 70, "fonts/FORTE.TTF",0, "Her Name", 60, "#d63d3d", 450, 230, "fonts/FORTE.TTF",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Any\nName\nHere", 36, "#000000", 340, 360, "fonts/HelveticaBQ-Black.otf",0, "", 36, "#000000", 550, 540, "fonts/HelveticaBQ-Black.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "his Name", 36, "#000000", 150, 330, "fonts/HelveticaBQ-BlackItalic.otf",0, "Her Name", 36, "#000000", 590, 200, "fonts/HelveticaBQ-BlackItalic.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His Name", 60, "#e6e436", 250, 250, "fonts/FORTE.TTF",0, "Her Name", 60, "#e6e436", 400, 450, "fonts/FORTE.TTF",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Write Your Name", 48, "#ffffff", 210, 70, "fonts/font195.ttf",0,"" , 48, "#ffffff", 450, 450, "fonts/font195.ttf",0, "Typeface.NORMAL"));
		// The only preset whose two slots differ in colour: black for the first slot and #fff003
		// for the second.
		models.add(new My_Dimention_Model(1, "Any\nName\nHere", 60, "#000000", 100, 590, "fonts/FORTE.TTF",0, "", 60, "#fff003", 520, 530, "fonts/FORTE.TTF",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His\nName", 60, "#f63a5d", 190, 230, "fonts/HelveticaRounded-Bold.otf",0, "Her\nName", 60, "#f63a5d", 530, 230, "fonts/HelveticaRounded-Bold.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Write\nYour\nName", 48, "#fefefe", 620, 50, "fonts/chunkfive_1.otf",0, "", 48, "#fefefe", 500, 150, "fonts/chunkfive_1.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Your\nFriend\nName\nHere", 36, "#000000", 390, 600, "fonts/chunkfive_1.otf",0, "", 36, "#000000", 520, 410, "fonts/chunkfive_1.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Your Good\nName\nHere", 48, "#8d0d0f", 150, 50, "fonts/chunkfive_1.otf",0, "", 48, "#8d0d0f", 520, 410, "fonts/chunkfive_1.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Write\nYour\nLove\nName", 48, "#000000", 260, 290, "fonts/chunkfive_1.otf",0, "", 48, "#000000", 500, 430, "fonts/chunkfive_1.otf",0, "Typeface.NORMAL"));
		// At 10, this is the only positive first-slot angle in the table.
		models.add(new My_Dimention_Model(1, "Any\nName\nHere", 48, "#000000", 310, 540, "fonts/CarterOne_0.ttf",10	, "", 48, "#000000", 560, 320, "fonts/CarterOne_0.ttf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Any Name Here", 30, "#000000", 340, 300, "fonts/CarterOne_0.ttf",0	, "", 30, "#000000", 570, 580, "fonts/CarterOne_0.ttf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Your\nName\nHere", 48, "#000000", 590, 50, "fonts/CooperBlackStd_0.otf",0	, "", 48, "#000000", 200, 450, "fonts/CooperBlackStd_0.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Friend\nName\nHere", 48, "#000000", 390, 300, "fonts/chunkfive_1.otf",0	, "", 48, "#000000", 250, 470, "fonts/chunkfive_1.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "Any Name\nHere", 48, "#ffb800", 380, 340, "fonts/chunkfive_1.otf",0	, "", 48, "#ffb800", 580, 110, "fonts/chunkfive_1.otf",0, "Typeface.NORMAL"));
		models.add(new My_Dimention_Model(1, "His Name", 48, "#00f0ff", 460, 420, "fonts/CarterOne_0.ttf",0	,"Her Name", 48, "#00f0ff", 590, 500, "fonts/CarterOne_0.ttf",0, "Typeface.NORMAL"));
		
	}
	
	
	

}
