/*
 * Holds a second set of fixed int values in the same nested-holder layout as AppResources, largely
 * reusing its numbers under different names. Most fields are compile-time constants inlined into
 * readers, but a few in Layout, Drawable and Id are blank finals assigned in static blocks: those
 * are read from this class at run time, cannot serve as switch case labels or annotation values,
 * and trigger their holder's initialisation when first read. Styleable again pairs position
 * numbers with arrays whose entries repeat Attr values.
 */
package app.ui;

public final class UiResources {

    /**
     * Private so neither this class nor its holders can be created; they exist only to group
     * names.
     */
    private UiResources() {

    }

    /**
     * rawId1 to rawId7 equal AppResources.Raw exactly; rawId8 (2131755565) exists only here.
     */
    public static final class Raw {
        public static final int rawId1 = 2131755338;
        public static final int rawId2 = 2131755339;
        public static final int rawId3 = 2131755341;
        public static final int rawId4 = 2131755344;
        public static final int rawId5 = 2131755346;
        public static final int rawId6 = 2131755517;
        public static final int rawId7 = 2131755518;
        public static final int rawId8 = 2131755565;

        private Raw() {

        }
    }

    public static final class Layout {
        /**
         * Declared without a value and assigned in the static block below, so it is not a constant
         * expression; each such blank final must be assigned exactly once there or compilation
         * fails.
         */
        public static final int layoutId1;
        public static final int layoutId2;
        /**
         * From here the numbers are AppResources.Layout's layoutId1 to layoutId6 shifted by two
         * names, so the same name holds a different value in each class: layoutId3 here is
         * 2131492938, layoutId1 there.
         */
        public static final int layoutId3 = 2131492938;
        public static final int layoutId4 = 2131492939;
        public static final int layoutId5 = 2131492946;
        public static final int layoutId6 = 2131492947;
        public static final int layoutId7 = 2131492951;
        public static final int layoutId8 = 2131492952;

        static {
            // The two assignments do not depend on each other, so their order is free; both values
            // sit below every inline value above.
            layoutId1 = 2131492901;
            layoutId2 = 2131492902;
        }

        private Layout() {

        }
    }

    public static final class Drawable {
        /**
         * Same blank-final pattern as Layout: drawableId1 and drawableId2 get their values in the
         * static block and are not inlined into readers.
         */
        public static final int drawableId1;
        public static final int drawableId2;
        /**
         * From here the numbers equal AppResources.Drawable shifted by two names: drawableId3 here
         * is drawableId1 there (2131165281), through drawableId24 matching drawableId22.
         */
        public static final int drawableId3 = 2131165281;
        public static final int drawableId4 = 2131165282;
        public static final int drawableId5 = 2131165283;
        public static final int drawableId6 = 2131165284;
        public static final int drawableId7 = 2131165285;
        public static final int drawableId8 = 2131165286;
        public static final int drawableId9 = 2131165287;
        public static final int drawableId10 = 2131165406;
        public static final int drawableId11 = 2131165407;
        public static final int drawableId12 = 2131165408;
        public static final int drawableId13 = 2131165409;
        public static final int drawableId14 = 2131165410;
        public static final int drawableId15 = 2131165411;
        public static final int drawableId16 = 2131165412;
        public static final int drawableId17 = 2131165413;
        public static final int drawableId18 = 2131165414;
        public static final int drawableId19 = 2131165415;
        public static final int drawableId20 = 2131165416;
        public static final int drawableId21 = 2131165417;
        public static final int drawableId22 = 2131165418;
        public static final int drawableId23 = 2131165419;
        public static final int drawableId24 = 2131165420;

        static {
            // Adjacent values 2131165267 and 2131165268, both below every value declared inline
            // above.
            drawableId1 = 2131165267;
            drawableId2 = 2131165268;
        }

        private Drawable() {

        }
    }

    public static final class Menu {
        public static final int menuId1 = 2131689600;

        private Menu() {

        }
    }

    /**
     * Shadows java.lang.Integer throughout UiResources, as the matching holder does in
     * AppResources; the boxed type must be named in full here.
     */
    public static final class Integer {
        public static final int integerId1 = 2131361810;

        private Integer() {

        }
    }

    /**
     * Same field names as AppResources.Id but mostly different numbers: idItemH is 2131296332 here
     * but 2131296352 there. Values ascend from idItemA through idItemZ (2131296484) and continue
     * with idExtraA (2131296485) through idExtraN, even though the extras are listed first.
     */
    public static final class Id {
        public static final int idExtraA = 2131296485;
        public static final int idExtraB = 2131296486;
        public static final int idExtraC = 2131296511;
        public static final int idExtraD = 2131296512;
        public static final int idExtraE = 2131296513;
        public static final int idExtraF = 2131296564;
        public static final int idExtraG = 2131296576;
        public static final int idExtraH = 2131296577;
        public static final int idExtraI = 2131296578;
        public static final int idExtraJ = 2131296580;
        public static final int idExtraK = 2131296581;
        public static final int idExtraL = 2131296589;
        public static final int idExtraM = 2131296590;
        public static final int idExtraN = 2131296593;
        public static final int idItemA = 2131296303;
        public static final int idItemB = 2131296305;
        public static final int idItemC = 2131296306;
        public static final int idItemD = 2131296312;
        public static final int idItemE = 2131296313;
        public static final int idItemF = 2131296327;
        public static final int idItemG = 2131296330;
        public static final int idItemH = 2131296332;
        /**
         * idItemI to idItemM are blank finals set in the static block below to 2131296333 through
         * 2131296337, continuing directly from idItemH's 2131296332.
         */
        public static final int idItemI;
        public static final int idItemJ;
        public static final int idItemK;
        public static final int idItemL;
        public static final int idItemM;
        public static final int idItemN = 2131296352;
        public static final int idItemO = 2131296385;
        public static final int idItemP = 2131296399;
        public static final int idItemQ = 2131296410;
        public static final int idItemR = 2131296412;
        public static final int idItemS = 2131296416;
        public static final int idItemT = 2131296427;
        public static final int idItemU = 2131296437;
        public static final int idItemV = 2131296439;
        public static final int idItemW = 2131296440;
        public static final int idItemX = 2131296482;
        public static final int idItemY = 2131296483;
        public static final int idItemZ = 2131296484;

        static {
            // Each of the five must be assigned exactly once; the assignments are independent, so
            // their order does not matter.
            idItemI = 2131296333;
            idItemJ = 2131296334;
            idItemK = 2131296335;
            idItemL = 2131296336;
            idItemM = 2131296337;
        }

        private Id() {

        }
    }

    /**
     * Identical to AppResources.Dimen: twelve consecutive values from 2131230888.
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
     * colorId1 to colorId4 (2131099693 to 2131099696) exist only here; colorId5 to colorId8 repeat
     * AppResources.Color's colorId1 to colorId4.
     */
    public static final class Color {
        public static final int colorId1 = 2131099693;
        public static final int colorId2 = 2131099694;
        public static final int colorId3 = 2131099695;
        public static final int colorId4 = 2131099696;
        public static final int colorId5 = 2131099799;
        public static final int colorId6 = 2131099800;
        public static final int colorId7 = 2131099817;
        public static final int colorId8 = 2131099820;

        private Color() {

        }
    }

    /**
     * Holds all twelve numbers of AppResources.Attr plus nine more under shifted names, for
     * example 2130968840 is attrId3 here but attrId2 there.
     */
    public static final class Attr {
        public static final int attrId1 = 2130968622;
        public static final int attrId2 = 2130968758;
        public static final int attrId3 = 2130968840;
        public static final int attrId4 = 2130968843;
        public static final int attrId5 = 2130968844;
        public static final int attrId6 = 2130968845;
        public static final int attrId7 = 2130968846;
        public static final int attrId8 = 2130968847;
        public static final int attrId9 = 2130968848;
        public static final int attrId10 = 2130968850;
        public static final int attrId11 = 2130968851;
        public static final int attrId12 = 2130968852;
        public static final int attrId13 = 2130968904;
        public static final int attrId14 = 2130968913;
        public static final int attrId15 = 2130968914;
        public static final int attrId16 = 2130968915;
        public static final int attrId17 = 2130968918;
        public static final int attrId18 = 2130968919;
        public static final int attrId19 = 2130968920;
        public static final int attrId20 = 2130969067;
        public static final int attrId21 = 2130969174;

        private Attr() {

        }
    }

    /**
     * The arrays below are created once during Styleable's initialisation, unlike the scalar
     * positions, which readers copy at compile time.
     */
    public static final class Styleable {
        /**
         * Runs restart at 0 at styleUpperI, styleUpperV, styleLowerB, styleLowerF, styleLowerI,
         * styleLowerQ and styleLowerX; the largest value is 11 (styleUpperT). Names shared with
         * AppResources differ in value, e.g. styleUpperI is 11 there but 0 here.
         */
        public static final int styleUpperA = 3;
        public static final int styleUpperB = 4;
        public static final int styleUpperC = 5;
        public static final int styleUpperD = 6;
        public static final int styleUpperE = 7;
        public static final int styleUpperF = 8;
        public static final int styleUpperG = 9;
        public static final int styleUpperI = 0;
        public static final int styleUpperJ = 1;
        public static final int styleUpperK = 2;
        public static final int styleUpperL = 3;
        public static final int styleUpperM = 4;
        public static final int styleUpperN = 5;
        public static final int styleUpperO = 6;
        public static final int styleUpperP = 7;
        public static final int styleUpperQ = 8;
        public static final int styleUpperR = 9;
        public static final int styleUpperS = 10;
        public static final int styleUpperT = 11;
        public static final int styleUpperV = 0;
        public static final int styleUpperW = 1;
        public static final int styleLowerB = 0;
        public static final int styleLowerC = 1;
        public static final int styleLowerD = 2;
        public static final int styleLowerF = 0;
        public static final int styleLowerG = 1;
        public static final int styleLowerI = 0;
        public static final int styleLowerJ = 1;
        public static final int styleLowerK = 2;
        public static final int styleLowerL = 3;
        public static final int styleLowerM = 4;
        public static final int styleLowerN = 5;
        public static final int styleLowerO = 6;
        public static final int styleLowerQ = 0;
        public static final int styleLowerR = 1;
        public static final int styleLowerS = 2;
        public static final int styleLowerT = 3;
        public static final int styleLowerU = 4;
        public static final int styleLowerV = 5;
        public static final int styleLowerX = 0;
        public static final int styleLowerY = 1;
        public static final int styleLowerZ = 2;

        private Styleable() {

        }

        /**
         * Same three entries as AppResources' styleArray1; the last equals attrId1.
         */
        public static final int[] styleArray1 = new int[]{
                16843173,
                16843551,
                2130968622
        };
        /**
         * attrId13 then attrId20.
         */
        public static final int[] styleArray2 = new int[]{
                2130968904,
                2130969067
        };
        /**
         * One entry not declared in Attr, then attrId14 to attrId19 ascending.
         */
        public static final int[] styleArray3 = new int[]{
                16842931,
                2130968913,
                2130968914,
                2130968915,
                2130968918,
                2130968919,
                2130968920
        };
        /**
         * attrId4 to attrId9 in order, the same numbers as AppResources' styleArray2.
         */
        public static final int[] styleArray4 = new int[]{
                2130968843,
                2130968844,
                2130968845,
                2130968846,
                2130968847,
                2130968848
        };
        /**
         * Five entries not declared in Attr, then attrId3, attrId10, attrId11, attrId12 and
         * attrId21; equal to AppResources' styleArray3, whose Attr names differ.
         */
        public static final int[] styleArray5 = new int[]{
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
         * Same twelve entries as AppResources' styleArray4.
         */
        public static final int[] styleArray6 = new int[]{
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
         * Two entries, the first shared with styleArray1; same as AppResources' styleArray5.
         */
        public static final int[] styleArray7 = new int[]{
                16843173,
                16844052
        };
    }
}
