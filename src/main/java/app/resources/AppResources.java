/*
 * Holds fixed int values grouped into nested holder classes by kind, none of which can be
 * instantiated. Every scalar field is a compile-time constant, so javac copies its value into each
 * class that reads it; a changed number here has no effect on those classes until they are
 * recompiled. Styleable also holds int arrays, and several of their entries repeat values declared
 * in Attr.
 */
package app.resources;

public final class AppResources {

    /**
     * Private and empty so the class serves only as a namespace; each nested holder below repeats
     * this pattern.
     */
    private AppResources() {

    }

    /**
     * Seven separate literals in ascending order with gaps, for example rawId5 is 2131755346 and
     * rawId6 is 2131755517; no value is derived from another, so each must be edited on its own.
     */
    public static final class Raw {
        public static final int rawId1 = 2131755338;
        public static final int rawId2 = 2131755339;
        public static final int rawId3 = 2131755341;
        public static final int rawId4 = 2131755344;
        public static final int rawId5 = 2131755346;
        public static final int rawId6 = 2131755517;
        public static final int rawId7 = 2131755518;

        private Raw() {

        }
    }

    /**
     * UiResources.Layout holds these same six numbers under names shifted by two, so layoutId1
     * here equals layoutId3 there.
     */
    public static final class Layout {
        public static final int layoutId1 = 2131492938;
        public static final int layoutId2 = 2131492939;
        public static final int layoutId3 = 2131492946;
        public static final int layoutId4 = 2131492947;
        public static final int layoutId5 = 2131492951;
        public static final int layoutId6 = 2131492952;

        private Layout() {

        }
    }

    /**
     * drawableId1 to drawableId7 run consecutively from 2131165281, then a second run starts at
     * 2131165406; UiResources.Drawable repeats all 22 numbers as its drawableId3 to drawableId24.
     */
    public static final class Drawable {
        public static final int drawableId1 = 2131165281;
        public static final int drawableId2 = 2131165282;
        public static final int drawableId3 = 2131165283;
        public static final int drawableId4 = 2131165284;
        public static final int drawableId5 = 2131165285;
        public static final int drawableId6 = 2131165286;
        public static final int drawableId7 = 2131165287;
        public static final int drawableId8 = 2131165406;
        public static final int drawableId9 = 2131165407;
        public static final int drawableId10 = 2131165408;
        public static final int drawableId11 = 2131165409;
        public static final int drawableId12 = 2131165410;
        public static final int drawableId13 = 2131165411;
        public static final int drawableId14 = 2131165412;
        public static final int drawableId15 = 2131165413;
        public static final int drawableId16 = 2131165414;
        public static final int drawableId17 = 2131165415;
        public static final int drawableId18 = 2131165416;
        public static final int drawableId19 = 2131165417;
        public static final int drawableId20 = 2131165418;
        public static final int drawableId21 = 2131165419;
        public static final int drawableId22 = 2131165420;

        private Drawable() {

        }
    }

    public static final class Menu {
        public static final int menuId1 = 2131689600;

        private Menu() {

        }
    }

    /**
     * Inside AppResources the simple name Integer now means this nested class, not
     * java.lang.Integer, so code added to this file must write java.lang.Integer in full to reach
     * the boxed type or its static methods.
     */
    public static final class Integer {
        public static final int integerId1 = 2131361810;

        private Integer() {

        }
    }

    /**
     * Listing order is not value order: idItemA to idItemZ ascend from 2131296303 to 2131296581,
     * and idExtraA and idExtraB, listed first, hold the two largest values. UiResources.Id reuses
     * these names with other numbers, e.g. idExtraA is 2131296589 here but 2131296485 there.
     */
    public static final class Id {
        public static final int idExtraA = 2131296589;
        public static final int idExtraB = 2131296590;
        public static final int idItemA = 2131296303;
        public static final int idItemB = 2131296305;
        public static final int idItemC = 2131296306;
        public static final int idItemD = 2131296312;
        public static final int idItemE = 2131296313;
        public static final int idItemF = 2131296327;
        public static final int idItemG = 2131296330;
        public static final int idItemH = 2131296352;
        public static final int idItemI = 2131296399;
        public static final int idItemJ = 2131296410;
        public static final int idItemK = 2131296412;
        public static final int idItemL = 2131296416;
        public static final int idItemM = 2131296427;
        public static final int idItemN = 2131296439;
        public static final int idItemO = 2131296440;
        public static final int idItemP = 2131296483;
        public static final int idItemQ = 2131296484;
        public static final int idItemR = 2131296485;
        public static final int idItemS = 2131296486;
        public static final int idItemT = 2131296512;
        public static final int idItemU = 2131296513;
        public static final int idItemV = 2131296576;
        public static final int idItemW = 2131296577;
        public static final int idItemX = 2131296578;
        public static final int idItemY = 2131296580;
        public static final int idItemZ = 2131296581;

        private Id() {

        }
    }

    /**
     * Twelve consecutive values from 2131230888 to 2131230899, each its own literal, so inserting
     * one does not shift the rest.
     */
    public static final class Dimen {
        public static final int dimenId1 = 2131230888;
        public static final int dimenId2 = 2131230889;
        public static final int dimenId3 = 2131230890;
        public static final int dimenId4 = 2131230891;
        public static final int dimenId5 = 2131230892;
        public static final int dimenId6 = 2131230893;
        public static final int dimenId7 = 2131230894;
        public static final int dimenId8 = 2131230895;
        public static final int dimenId9 = 2131230896;
        public static final int dimenId10 = 2131230897;
        public static final int dimenId11 = 2131230898;
        public static final int dimenId12 = 2131230899;

        private Dimen() {

        }
    }

    /**
     * These four numbers reappear in UiResources.Color as colorId5 to colorId8.
     */
    public static final class Color {
        public static final int colorId1 = 2131099799;
        public static final int colorId2 = 2131099800;
        public static final int colorId3 = 2131099817;
        public static final int colorId4 = 2131099820;

        private Color() {

        }
    }

    /**
     * attrId1 is also the last entry of styleArray1, and attrId2 to attrId12 all reappear in
     * styleArray2 or styleArray3, so a changed value here must be changed in those arrays too.
     */
    public static final class Attr {
        public static final int attrId1 = 2130968622;
        public static final int attrId2 = 2130968840;
        public static final int attrId3 = 2130968843;
        public static final int attrId4 = 2130968844;
        public static final int attrId5 = 2130968845;
        public static final int attrId6 = 2130968846;
        public static final int attrId7 = 2130968847;
        public static final int attrId8 = 2130968848;
        public static final int attrId9 = 2130968850;
        public static final int attrId10 = 2130968851;
        public static final int attrId11 = 2130968852;
        public static final int attrId12 = 2130969174;

        private Attr() {

        }
    }

    /**
     * Unlike the scalar positions, the arrays are not compile-time constants: they are built when
     * Styleable is initialised, and every reader shares that one array object.
     */
    public static final class Styleable {
        /**
         * Positions, not identifiers: each run of names counts up from its start and a new run
         * restarts at 0, as at styleUpperK, styleLowerB, styleLowerF, styleLowerM and styleLowerX;
         * the largest is 11 (styleUpperI).
         */
        public static final int styleUpperA = 3;
        public static final int styleUpperB = 4;
        public static final int styleUpperC = 5;
        public static final int styleUpperD = 6;
        public static final int styleUpperE = 7;
        public static final int styleUpperF = 8;
        public static final int styleUpperG = 9;
        public static final int styleUpperH = 10;
        public static final int styleUpperI = 11;
        public static final int styleUpperK = 0;
        public static final int styleUpperL = 1;
        public static final int styleLowerB = 0;
        public static final int styleLowerC = 1;
        public static final int styleLowerD = 2;
        public static final int styleLowerF = 0;
        public static final int styleLowerG = 1;
        public static final int styleLowerH = 2;
        public static final int styleLowerI = 3;
        public static final int styleLowerJ = 4;
        public static final int styleLowerK = 5;
        public static final int styleLowerM = 0;
        public static final int styleLowerN = 1;
        public static final int styleLowerO = 2;
        public static final int styleLowerP = 3;
        public static final int styleLowerQ = 4;
        public static final int styleLowerR = 5;
        public static final int styleLowerS = 6;
        public static final int styleLowerT = 7;
        public static final int styleLowerU = 8;
        public static final int styleLowerV = 9;
        public static final int styleLowerX = 0;
        public static final int styleLowerY = 1;
        public static final int styleLowerZ = 2;

        private Styleable() {

        }

        /**
         * The first two entries are not declared in Attr; the third equals Attr.attrId1.
         */
        public static final int[] styleArray1 = new int[]{
                16843173,
                16843551,
                2130968622
        };
        /**
         * Exactly Attr.attrId3 through attrId8, in the same order.
         */
        public static final int[] styleArray2 = new int[]{
                2130968843,
                2130968844,
                2130968845,
                2130968846,
                2130968847,
                2130968848
        };
        /**
         * Five entries not declared in Attr, then attrId2, attrId9, attrId10, attrId11 and
         * attrId12 in ascending order.
         */
        public static final int[] styleArray3 = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968840,
                2130968850,
                2130968851,
                2130968852,
                2130969174
        };
        /**
         * Twelve entries, none declared in Attr; UiResources repeats this table as styleArray6.
         */
        public static final int[] styleArray4 = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * Shares its first entry with styleArray1; UiResources repeats it as styleArray7.
         */
        public static final int[] styleArray5 = new int[]{
                16843173,
                16844052
        };
    }

}
