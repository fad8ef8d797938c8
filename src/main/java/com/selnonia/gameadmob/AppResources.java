/*
 * Supplies compile-time integer IDs for packaged Android resources, sorted by kind into nested
 * holder classes that hold nothing but static data. Outside StyleableRes each value is a packed
 * resource ID of the form 0xPPTTEEEE: the top byte is the package (0x7f for every such constant
 * here), the next byte is the resource type, and the low 16 bits are the entry. The type byte is
 * the same throughout each holder. StyleableRes instead pairs int arrays of attribute IDs, which
 * mix framework IDs (package 0x01) with app IDs, with index constants that point into those
 * arrays. The class performs no lookup itself; its numbers are useful only while they match the
 * resource table built into the app.
 */
package com.selnonia.gameadmob;

/**
 * Final with a private constructor: it only groups the nested holders, so there is never an
 * instance or a subclass of it.
 */
public final class AppResources {

    private AppResources() {

    }

    /**
     * Drawable IDs, type byte 0x02. Worked example for the first one: 0x7f020022 = 0x7f000000
     * (2130706432) + 0x020000 (131072) + 0x22 (34) = 2130837538. The hex in the name, the decimal
     * value and the trailing hex comment state the same number three times. A renumbered entry
     * therefore needs all three updated together, or the name will mislead.
     */
    public static final class DrawableRes {
        /**
         * Each field is a static final int with a constant initializer, so javac copies the number
         * into every class that reads it; after a value changes, those classes must be recompiled
         * or they keep using the old number.
         */
        public static final int drawable_7f020022 = 2130837538; // 0x7f020022
        public static final int drawable_7f020023 = 2130837539; // 0x7f020023
        public static final int drawable_7f020024 = 2130837540; // 0x7f020024
        public static final int drawable_7f02002a = 2130837546; // 0x7f02002a
        public static final int drawable_7f020044 = 2130837572; // 0x7f020044
        public static final int drawable_7f02004b = 2130837579; // 0x7f02004b
        public static final int drawable_7f02005a = 2130837594; // 0x7f02005a
        public static final int drawable_7f020081 = 2130837633; // 0x7f020081
        /**
         * Entries 0x7f020083 to 0x7f020089 run without gaps and reappear, by value and in the same
         * order, as the seven elements of StyleableRes.styleable_7f020083_7f020084, whose index
         * constants 0 to 6 follow that order.
         */
        public static final int drawable_7f020083 = 2130837635; // 0x7f020083
        public static final int drawable_7f020084 = 2130837636; // 0x7f020084
        public static final int drawable_7f020085 = 2130837637; // 0x7f020085
        public static final int drawable_7f020086 = 2130837638; // 0x7f020086
        public static final int drawable_7f020087 = 2130837639; // 0x7f020087
        public static final int drawable_7f020088 = 2130837640; // 0x7f020088
        public static final int drawable_7f020089 = 2130837641; // 0x7f020089
        /**
         * 0x7f02008a to 0x7f02008c, together with 0x7f020081 and 0x7f020116, fill positions 5 to 9
         * of StyleableRes.styleable_01010532_01010533, after its five framework IDs.
         */
        public static final int drawable_7f02008a = 2130837642; // 0x7f02008a
        public static final int drawable_7f02008b = 2130837643; // 0x7f02008b
        public static final int drawable_7f02008c = 2130837644; // 0x7f02008c
        public static final int drawable_7f020097 = 2130837655; // 0x7f020097
        public static final int drawable_7f020098 = 2130837656; // 0x7f020098
        /**
         * Every drawable value here except this one also appears in some StyleableRes array, so
         * renumbering any of the others means editing that array too; this value occurs nowhere
         * else in this file.
         */
        public static final int drawable_7f0200b9 = 2130837689; // 0x7f0200b9
        public static final int drawable_7f0200cb = 2130837707; // 0x7f0200cb
        public static final int drawable_7f0200d0 = 2130837712; // 0x7f0200d0
        public static final int drawable_7f0200d7 = 2130837719; // 0x7f0200d7
        public static final int drawable_7f020116 = 2130837782; // 0x7f020116

        /**
         * Private constructor, repeated in every holder: only code inside AppResources could call
         * it, so callers can read the fields but never create an instance.
         */
        private DrawableRes() {}
    }

    /**
     * Layout IDs, type byte 0x03, four consecutive entries. Example: 0x7f030000 is 2130903040, so
     * entry 0x03 gives 2130903043 and entry 0x06 gives 2130903046.
     */
    public static final class LayoutRes {

        public static final int layout_7f030003 = 2130903043; // 0x7f030003
        public static final int layout_7f030004 = 2130903044; // 0x7f030004
        public static final int layout_7f030005 = 2130903045; // 0x7f030005
        public static final int layout_7f030006 = 2130903046; // 0x7f030006

        private LayoutRes() {}
    }


    /**
     * View ID values, type byte 0x04. Example: 0x7f040000 = 2130968576, plus 0x1b (27) =
     * 2130968603. Entry numbers skip ranges such as 0x1d to 0x26 and 0x3b to 0x50; nothing here
     * depends on them being contiguous.
     */
    public static final class IdRes {
        public static final int id_7f04001b = 2130968603; // 0x7f04001b
        public static final int id_7f04001c = 2130968604; // 0x7f04001c
        public static final int id_7f040027 = 2130968615; // 0x7f040027
        public static final int id_7f040028 = 2130968616; // 0x7f040028
        public static final int id_7f040029 = 2130968617; // 0x7f040029
        public static final int id_7f04002a = 2130968618; // 0x7f04002a
        public static final int id_7f040030 = 2130968624; // 0x7f040030
        public static final int id_7f040031 = 2130968625; // 0x7f040031
        public static final int id_7f040032 = 2130968626; // 0x7f040032
        public static final int id_7f040033 = 2130968627; // 0x7f040033
        public static final int id_7f040034 = 2130968628; // 0x7f040034
        public static final int id_7f040035 = 2130968629; // 0x7f040035
        public static final int id_7f040036 = 2130968630; // 0x7f040036
        public static final int id_7f040037 = 2130968631; // 0x7f040037
        public static final int id_7f040038 = 2130968632; // 0x7f040038
        public static final int id_7f040039 = 2130968633; // 0x7f040039
        public static final int id_7f04003a = 2130968634; // 0x7f04003a
        public static final int id_7f040051 = 2130968657; // 0x7f040051
        public static final int id_7f040052 = 2130968658; // 0x7f040052
        public static final int id_7f04005c = 2130968668; // 0x7f04005c
        public static final int id_7f04005e = 2130968670; // 0x7f04005e

        private IdRes() {}
    }

    /**
     * String IDs, type byte 0x05. Example: 0x7f050000 = 2131034112, plus 0x4e (78) = 2131034190.
     * The entries form two unbroken runs, 0x4e to 0x56 and 0x60 to 0x6e.
     */
    public static final class StringRes {
        public static final int string_7f05004e = 2131034190; // 0x7f05004e
        public static final int string_7f05004f = 2131034191; // 0x7f05004f
        public static final int string_7f050050 = 2131034192; // 0x7f050050
        public static final int string_7f050051 = 2131034193; // 0x7f050051
        public static final int string_7f050052 = 2131034194; // 0x7f050052
        public static final int string_7f050053 = 2131034195; // 0x7f050053
        public static final int string_7f050054 = 2131034196; // 0x7f050054
        public static final int string_7f050055 = 2131034197; // 0x7f050055
        public static final int string_7f050056 = 2131034198; // 0x7f050056
        public static final int string_7f050060 = 2131034208; // 0x7f050060
        public static final int string_7f050061 = 2131034209; // 0x7f050061
        public static final int string_7f050062 = 2131034210; // 0x7f050062
        public static final int string_7f050063 = 2131034211; // 0x7f050063
        public static final int string_7f050064 = 2131034212; // 0x7f050064
        public static final int string_7f050065 = 2131034213; // 0x7f050065
        public static final int string_7f050066 = 2131034214; // 0x7f050066
        public static final int string_7f050067 = 2131034215; // 0x7f050067
        public static final int string_7f050068 = 2131034216; // 0x7f050068
        public static final int string_7f050069 = 2131034217; // 0x7f050069
        public static final int string_7f05006a = 2131034218; // 0x7f05006a
        public static final int string_7f05006b = 2131034219; // 0x7f05006b
        public static final int string_7f05006c = 2131034220; // 0x7f05006c
        public static final int string_7f05006d = 2131034221; // 0x7f05006d
        public static final int string_7f05006e = 2131034222; // 0x7f05006e

        private StringRes() {}
    }

    /**
     * Color IDs, type byte 0x06. Example: 0x7f060000 = 2131099648, plus 0x7b (123) = 2131099771.
     */
    public static final class ColorRes {

        public static final int color_7f06007b = 2131099771; // 0x7f06007b

        public static final int color_7f06007c = 2131099772; // 0x7f06007c

        public static final int color_7f06007d = 2131099773; // 0x7f06007d

        public static final int color_7f06007e = 2131099774; // 0x7f06007e

        public static final int color_7f06007f = 2131099775; // 0x7f06007f

        public static final int color_7f060080 = 2131099776; // 0x7f060080

        public static final int color_7f060081 = 2131099777; // 0x7f060081

        public static final int color_7f060082 = 2131099778; // 0x7f060082

        public static final int color_7f060083 = 2131099779; // 0x7f060083

        /**
         * Declaration order drops back from 0x83 to 0x56 here. The order of fields carries no
         * meaning, since each constant is read by name and holds its own value, so new entries can
         * go anywhere in the class.
         */
        public static final int color_7f060056 = 2131099734; // 0x7f060056

        public static final int color_7f060057 = 2131099735; // 0x7f060057

        public static final int color_7f060062 = 2131099746; // 0x7f060062

        public static final int color_7f060063 = 2131099747; // 0x7f060063

        public static final int color_7f060064 = 2131099748; // 0x7f060064

        public static final int color_7f060065 = 2131099749; // 0x7f060065

        public static final int color_7f060066 = 2131099750; // 0x7f060066

        public static final int color_7f060067 = 2131099751; // 0x7f060067

        public static final int color_7f060068 = 2131099752; // 0x7f060068

        public static final int color_7f060069 = 2131099753; // 0x7f060069

        public static final int color_7f06006a = 2131099754; // 0x7f06006a

        public static final int color_7f06006b = 2131099755; // 0x7f06006b

        public static final int color_7f06006c = 2131099756; // 0x7f06006c

        public static final int color_7f06006d = 2131099757; // 0x7f06006d

        public static final int color_7f06006e = 2131099758; // 0x7f06006e

        public static final int color_7f06006f = 2131099759; // 0x7f06006f

        public static final int color_7f060070 = 2131099760; // 0x7f060070

        public static final int color_7f060071 = 2131099761; // 0x7f060071

        public static final int color_7f060072 = 2131099762; // 0x7f060072

        public static final int color_7f060073 = 2131099763; // 0x7f060073

        public static final int color_7f060074 = 2131099764; // 0x7f060074

        public static final int color_7f060075 = 2131099765; // 0x7f060075

        public static final int color_7f060076 = 2131099766; // 0x7f060076

        public static final int color_7f060078 = 2131099768; // 0x7f060078

        public static final int color_7f060079 = 2131099769; // 0x7f060079

        public static final int color_7f06007a = 2131099770; // 0x7f06007a

        private ColorRes() {}
    }

    /**
     * Dimension IDs, type byte 0x07, declared in an interleaved order that is not numeric.
     * Example: 0x7f070000 = 2131165184; 0x20 (32) gives 2131165216 and 0xa1 (161) gives
     * 2131165345, the first two fields.
     */
    public static final class DimenRes {
        public static final int dimen_7f070020 = 2131165216; // 0x7f070020
        public static final int dimen_7f0700a1 = 2131165345; // 0x7f0700a1
        public static final int dimen_7f070021 = 2131165217; // 0x7f070021
        public static final int dimen_7f0700a2 = 2131165346; // 0x7f0700a2
        public static final int dimen_7f070022 = 2131165218; // 0x7f070022
        public static final int dimen_7f0700a3 = 2131165347; // 0x7f0700a3
        public static final int dimen_7f070023 = 2131165219; // 0x7f070023
        public static final int dimen_7f0700a4 = 2131165348; // 0x7f0700a4
        public static final int dimen_7f070024 = 2131165220; // 0x7f070024
        public static final int dimen_7f0700a5 = 2131165349; // 0x7f0700a5
        public static final int dimen_7f070025 = 2131165221; // 0x7f070025
        public static final int dimen_7f0700a6 = 2131165350; // 0x7f0700a6
        public static final int dimen_7f070026 = 2131165222; // 0x7f070026
        public static final int dimen_7f0700a7 = 2131165351; // 0x7f0700a7
        public static final int dimen_7f07002e = 2131165230; // 0x7f07002e
        public static final int dimen_7f0700a8 = 2131165352; // 0x7f0700a8
        public static final int dimen_7f070030 = 2131165232; // 0x7f070030
        public static final int dimen_7f0700ab = 2131165355; // 0x7f0700ab
        public static final int dimen_7f070031 = 2131165233; // 0x7f070031
        public static final int dimen_7f0700ac = 2131165356; // 0x7f0700ac
        public static final int dimen_7f070037 = 2131165239; // 0x7f070037
        public static final int dimen_7f0700af = 2131165359; // 0x7f0700af
        public static final int dimen_7f070038 = 2131165240; // 0x7f070038
        public static final int dimen_7f0700b5 = 2131165365; // 0x7f0700b5
        public static final int dimen_7f07003b = 2131165243; // 0x7f07003b
        public static final int dimen_7f0700b6 = 2131165366; // 0x7f0700b6
        public static final int dimen_7f07003c = 2131165244; // 0x7f07003c
        public static final int dimen_7f07003f = 2131165247; // 0x7f07003f
        public static final int dimen_7f070040 = 2131165248; // 0x7f070040
        public static final int dimen_7f070042 = 2131165250; // 0x7f070042
        public static final int dimen_7f070043 = 2131165251; // 0x7f070043
        public static final int dimen_7f070044 = 2131165252; // 0x7f070044
        public static final int dimen_7f070045 = 2131165253; // 0x7f070045
        public static final int dimen_7f070046 = 2131165254; // 0x7f070046
        public static final int dimen_7f070047 = 2131165255; // 0x7f070047
        public static final int dimen_7f070048 = 2131165256; // 0x7f070048
        public static final int dimen_7f07004d = 2131165261; // 0x7f07004d
        public static final int dimen_7f070053 = 2131165267; // 0x7f070053
        public static final int dimen_7f070056 = 2131165270; // 0x7f070056
        /**
         * From here the order pairs low entries from 0x06 upward with higher ones from 0x59
         * upward. As with the other holders this has no effect, because each field is independent.
         */
        public static final int dimen_7f070006 = 2131165190; // 0x7f070006
        public static final int dimen_7f070059 = 2131165273; // 0x7f070059
        public static final int dimen_7f070007 = 2131165191; // 0x7f070007
        public static final int dimen_7f07005c = 2131165276; // 0x7f07005c
        public static final int dimen_7f070008 = 2131165192; // 0x7f070008
        public static final int dimen_7f070060 = 2131165280; // 0x7f070060
        public static final int dimen_7f070009 = 2131165193; // 0x7f070009
        public static final int dimen_7f070061 = 2131165281; // 0x7f070061
        public static final int dimen_7f07000a = 2131165194; // 0x7f07000a
        public static final int dimen_7f070062 = 2131165282; // 0x7f070062
        public static final int dimen_7f07000b = 2131165195; // 0x7f07000b
        public static final int dimen_7f070065 = 2131165285; // 0x7f070065
        public static final int dimen_7f07000c = 2131165196; // 0x7f07000c
        public static final int dimen_7f070066 = 2131165286; // 0x7f070066
        public static final int dimen_7f07000d = 2131165197; // 0x7f07000d
        public static final int dimen_7f070067 = 2131165287; // 0x7f070067
        public static final int dimen_7f07000e = 2131165198; // 0x7f07000e
        public static final int dimen_7f070068 = 2131165288; // 0x7f070068
        public static final int dimen_7f07000f = 2131165199; // 0x7f07000f
        public static final int dimen_7f070069 = 2131165289; // 0x7f070069
        public static final int dimen_7f070010 = 2131165200; // 0x7f070010
        public static final int dimen_7f07006a = 2131165290; // 0x7f07006a
        public static final int dimen_7f070011 = 2131165201; // 0x7f070011
        public static final int dimen_7f070071 = 2131165297; // 0x7f070071
        public static final int dimen_7f070012 = 2131165202; // 0x7f070012
        public static final int dimen_7f070072 = 2131165298; // 0x7f070072
        public static final int dimen_7f070013 = 2131165203; // 0x7f070013
        public static final int dimen_7f070073 = 2131165299; // 0x7f070073
        public static final int dimen_7f070014 = 2131165204; // 0x7f070014
        public static final int dimen_7f070074 = 2131165300; // 0x7f070074
        public static final int dimen_7f070015 = 2131165205; // 0x7f070015
        public static final int dimen_7f070075 = 2131165301; // 0x7f070075
        public static final int dimen_7f070016 = 2131165206; // 0x7f070016
        public static final int dimen_7f07007c = 2131165308; // 0x7f07007c
        public static final int dimen_7f070017 = 2131165207; // 0x7f070017
        public static final int dimen_7f07007d = 2131165309; // 0x7f07007d
        public static final int dimen_7f070018 = 2131165208; // 0x7f070018
        public static final int dimen_7f070096 = 2131165334; // 0x7f070096
        public static final int dimen_7f070019 = 2131165209; // 0x7f070019
        public static final int dimen_7f07009a = 2131165338; // 0x7f07009a
        public static final int dimen_7f07001a = 2131165210; // 0x7f07001a
        public static final int dimen_7f07009b = 2131165339; // 0x7f07009b
        public static final int dimen_7f07001b = 2131165211; // 0x7f07001b
        public static final int dimen_7f07009c = 2131165340; // 0x7f07009c
        public static final int dimen_7f07001c = 2131165212; // 0x7f07001c
        public static final int dimen_7f07009d = 2131165341; // 0x7f07009d
        public static final int dimen_7f07001d = 2131165213; // 0x7f07001d
        public static final int dimen_7f07009e = 2131165342; // 0x7f07009e
        public static final int dimen_7f07001e = 2131165214; // 0x7f07001e
        public static final int dimen_7f07009f = 2131165343; // 0x7f07009f
        public static final int dimen_7f07001f = 2131165215; // 0x7f07001f
        /**
         * Last entry: 0x7f0700a0 = 2131165184 + 160 = 2131165344, closing the pairing of 0x1f with
         * 0xa0.
         */
        public static final int dimen_7f0700a0 = 2131165344; // 0x7f0700a0

        private DimenRes() {}
    }

    /**
     * Raw resource IDs, type byte 0x08: 0x7f080000 = 2131230720, so entries 4 and 5 give
     * 2131230724 and 2131230725.
     */
    public static final class RawRes {
        public static final int raw_7f080004 = 2131230724; // 0x7f080004
        public static final int raw_7f080005 = 2131230725; // 0x7f080005

        private RawRes() {}
    }

    /**
     * Menu IDs, type byte 0x0a, ten consecutive entries from 0x1d to 0x26. Example: 0x7f0a0000 =
     * 2131361792, plus 29 = 2131361821.
     */
    public static final class MenuRes {
        public static final int menu_7f0a001d = 2131361821; // 0x7f0a001d
        public static final int menu_7f0a001e = 2131361822; // 0x7f0a001e
        public static final int menu_7f0a001f = 2131361823; // 0x7f0a001f
        public static final int menu_7f0a0020 = 2131361824; // 0x7f0a0020
        public static final int menu_7f0a0021 = 2131361825; // 0x7f0a0021
        public static final int menu_7f0a0022 = 2131361826; // 0x7f0a0022
        public static final int menu_7f0a0023 = 2131361827; // 0x7f0a0023
        public static final int menu_7f0a0024 = 2131361828; // 0x7f0a0024
        public static final int menu_7f0a0025 = 2131361829; // 0x7f0a0025
        /**
         * Last menu entry: 0x26 (38) gives 2131361830, ten entries after 0x1d.
         */
        public static final int menu_7f0a0026 = 2131361830; // 0x7f0a0026

        private MenuRes() {}
    }

    /**
     * Integer resource IDs, type byte 0x0c. Example: 0x7f0c0000 = 2131492864, plus 0x50 (80) =
     * 2131492944. As in ColorRes, the higher entries are declared first and the run from 0x29
     * follows; the order has no effect.
     */
    public static final class IntegerRes {

        public static final int integer_7f0c0050 = 2131492944; // 0x7f0c0050

        public static final int integer_7f0c0052 = 2131492946; // 0x7f0c0052

        public static final int integer_7f0c0053 = 2131492947; // 0x7f0c0053

        public static final int integer_7f0c0054 = 2131492948; // 0x7f0c0054

        public static final int integer_7f0c0055 = 2131492949; // 0x7f0c0055

        public static final int integer_7f0c0056 = 2131492950; // 0x7f0c0056

        public static final int integer_7f0c0057 = 2131492951; // 0x7f0c0057

        public static final int integer_7f0c0058 = 2131492952; // 0x7f0c0058

        public static final int integer_7f0c005b = 2131492955; // 0x7f0c005b

        public static final int integer_7f0c005c = 2131492956; // 0x7f0c005c

        public static final int integer_7f0c005d = 2131492957; // 0x7f0c005d

        public static final int integer_7f0c005e = 2131492958; // 0x7f0c005e

        public static final int integer_7f0c005f = 2131492959; // 0x7f0c005f

        public static final int integer_7f0c0060 = 2131492960; // 0x7f0c0060

        public static final int integer_7f0c0061 = 2131492961; // 0x7f0c0061

        public static final int integer_7f0c0065 = 2131492965; // 0x7f0c0065

        public static final int integer_7f0c0029 = 2131492905; // 0x7f0c0029

        public static final int integer_7f0c002b = 2131492907; // 0x7f0c002b

        public static final int integer_7f0c002d = 2131492909; // 0x7f0c002d

        public static final int integer_7f0c002e = 2131492910; // 0x7f0c002e

        public static final int integer_7f0c002f = 2131492911; // 0x7f0c002f

        public static final int integer_7f0c0030 = 2131492912; // 0x7f0c0030

        public static final int integer_7f0c0031 = 2131492913; // 0x7f0c0031

        public static final int integer_7f0c0032 = 2131492914; // 0x7f0c0032

        public static final int integer_7f0c0033 = 2131492915; // 0x7f0c0033

        public static final int integer_7f0c0034 = 2131492916; // 0x7f0c0034

        public static final int integer_7f0c0035 = 2131492917; // 0x7f0c0035

        public static final int integer_7f0c0036 = 2131492918; // 0x7f0c0036

        public static final int integer_7f0c0037 = 2131492919; // 0x7f0c0037

        public static final int integer_7f0c0038 = 2131492920; // 0x7f0c0038

        public static final int integer_7f0c0039 = 2131492921; // 0x7f0c0039

        public static final int integer_7f0c003a = 2131492922; // 0x7f0c003a

        public static final int integer_7f0c003b = 2131492923; // 0x7f0c003b

        public static final int integer_7f0c003c = 2131492924; // 0x7f0c003c

        public static final int integer_7f0c003d = 2131492925; // 0x7f0c003d

        public static final int integer_7f0c003e = 2131492926; // 0x7f0c003e

        public static final int integer_7f0c003f = 2131492927; // 0x7f0c003f

        public static final int integer_7f0c0041 = 2131492929; // 0x7f0c0041

        public static final int integer_7f0c0042 = 2131492930; // 0x7f0c0042

        public static final int integer_7f0c0043 = 2131492931; // 0x7f0c0043

        public static final int integer_7f0c004e = 2131492942; // 0x7f0c004e

        public static final int integer_7f0c004f = 2131492943; // 0x7f0c004f

        private IntegerRes() {}
    }

    /**
     * Boolean resource IDs, type byte 0x0d. Example: 0x7f0d0000 = 2131558400; entry 0xec (236)
     * gives 2131558636 and entry 0x15d (349) gives 2131558749, so entry numbers may pass 0xff
     * within the low 16 bits.
     */
    public static final class BoolRes {
        public static final int bool_7f0d00ec = 2131558636; // 0x7f0d00ec
        public static final int bool_7f0d00ed = 2131558637; // 0x7f0d00ed
        public static final int bool_7f0d00ee = 2131558638; // 0x7f0d00ee
        public static final int bool_7f0d00ef = 2131558639; // 0x7f0d00ef
        public static final int bool_7f0d00f0 = 2131558640; // 0x7f0d00f0
        public static final int bool_7f0d010a = 2131558666; // 0x7f0d010a
        public static final int bool_7f0d015d = 2131558749; // 0x7f0d015d
        public static final int bool_7f0d015e = 2131558750; // 0x7f0d015e

        private BoolRes() {}
    }

    // Index constants are named after their array and the attribute they index.
    public static final class StyleableRes {
        /**
         * These four constants index positions 6 to 9 of styleable_01010532_01010533 and are
         * declared apart from positions 0 to 5 further down. Since each index is a plain constant,
         * splitting a group this way changes nothing.
         */
        public static final int styleable_01010532_01010533_7f02008a = 6;
        public static final int styleable_01010532_01010533_7f02008b = 7;
        public static final int styleable_01010532_01010533_7f02008c = 8;
        public static final int styleable_01010532_01010533_7f020116 = 9;
        /**
         * Indices 0 to 11 of styleable_0101019d_0101019e, which holds framework IDs only. Check
         * for index 8: the name ends in 01010510, and 0x01010510 = 16844048, the ninth element of
         * that array.
         */
        public static final int styleable_0101019d_0101019e_0101019d = 0;
        public static final int styleable_0101019d_0101019e_0101019e = 1;
        public static final int styleable_0101019d_0101019e_010101a1 = 2;
        public static final int styleable_0101019d_0101019e_010101a2 = 3;
        public static final int styleable_0101019d_0101019e_010101a3 = 4;
        public static final int styleable_0101019d_0101019e_010101a4 = 5;
        public static final int styleable_0101019d_0101019e_01010201 = 6;
        public static final int styleable_0101019d_0101019e_0101020b = 7;
        public static final int styleable_0101019d_0101019e_01010510 = 8;
        public static final int styleable_0101019d_0101019e_01010511 = 9;
        public static final int styleable_0101019d_0101019e_01010512 = 10;
        public static final int styleable_0101019d_0101019e_01010513 = 11;
        /**
         * Two arrays share their first ID, 0x010101a5 (16843173), so both this index and
         * styleable_010101a5_0101031f_010101a5 are 0. An index is only meaningful together with
         * the array named in its prefix.
         */
        public static final int styleable_010101a5_01010514_010101a5 = 0;
        public static final int styleable_010101a5_01010514_01010514 = 1;
        public static final int styleable_7f02004b_7f020097_7f02004b = 0;
        public static final int styleable_7f02004b_7f020097_7f020097 = 1;
        public static final int styleable_7f02004b_7f020097_7f020098 = 2;
        /**
         * The third index of this group, for 0x7f0200d0, is declared after an entry of another
         * group. It is still 2 because 0x7f0200d0 (2130837712) is the third element of
         * styleable_7f020044_7f02005a.
         */
        public static final int styleable_7f020044_7f02005a_7f020044 = 0;
        public static final int styleable_7f020044_7f02005a_7f02005a = 1;
        public static final int styleable_7f020022_7f020023_7f020022 = 0;
        public static final int styleable_7f020044_7f02005a_7f0200d0 = 2;
        public static final int styleable_7f020022_7f020023_7f020023 = 1;
        public static final int styleable_7f020022_7f020023_7f020024 = 2;
        /**
         * A two-element array has indices 0 and 1 only: 0x7f0200cb (2130837707) and 0x7f0200d7
         * (2130837719).
         */
        public static final int styleable_7f0200cb_7f0200d7_7f0200cb = 0;
        public static final int styleable_7f0200cb_7f0200d7_7f0200d7 = 1;
        public static final int styleable_010101a5_0101031f_010101a5 = 0;
        /**
         * Index 2 is the one app ID in this array, 0x7f02002a = 2130837546, placed after the two
         * framework IDs.
         */
        public static final int styleable_010101a5_0101031f_0101031f = 1;
        public static final int styleable_010101a5_0101031f_7f02002a = 2;
        /**
         * Seven indices, 0 to 6, over styleable_7f020083_7f020084, where index n holds 0x7f020083
         * + n. Example: index 4 holds 0x7f020087 = 2130837639.
         */
        public static final int styleable_7f020083_7f020084_7f020083 = 0;
        public static final int styleable_7f020083_7f020084_7f020084 = 1;
        public static final int styleable_7f020083_7f020084_7f020085 = 2;
        public static final int styleable_7f020083_7f020084_7f020086 = 3;
        public static final int styleable_7f020083_7f020084_7f020087 = 4;
        public static final int styleable_7f020083_7f020084_7f020088 = 5;
        public static final int styleable_7f020083_7f020084_7f020089 = 6;
        /**
         * Positions 0 to 4 hold framework IDs from 0x01010532 to 0x01010570, with 0x0101053f and
         * 0x0101056f between them. The positions therefore follow sorted ID order rather than one
         * contiguous range.
         */
        public static final int styleable_01010532_01010533_01010532 = 0;
        public static final int styleable_01010532_01010533_01010533 = 1;
        public static final int styleable_01010532_01010533_0101053f = 2;
        public static final int styleable_01010532_01010533_0101056f = 3;
        public static final int styleable_01010532_01010533_01010570 = 4;
        public static final int styleable_01010532_01010533_7f020081 = 5;
        /**
         * Each array holds its attribute IDs in ascending numeric order, framework IDs before app
         * IDs, and is named after its first two elements. Unlike the index constants, arrays are
         * not compile-time constants, so javac does not inline them. Final fixes only the
         * reference, and any reorder or resize has to be matched by the index constants of the
         * same prefix.
         */
        public static final int[] styleable_7f020022_7f020023 = new int[]{2130837538, 2130837539, 2130837540};
        public static final int[] styleable_7f0200cb_7f0200d7 = new int[]{2130837707, 2130837719};
        public static final int[] styleable_010101a5_0101031f = new int[]{16843173, 16843551, 2130837546};
        public static final int[] styleable_7f020083_7f020084 = new int[]{2130837635, 2130837636, 2130837637, 2130837638, 2130837639, 2130837640, 2130837641};
        /**
         * Ten elements: five framework IDs, then app IDs. Index 5
         * (styleable_01010532_01010533_7f020081) is 2130837633 = 0x7f020081, and index 9 is
         * 2130837782 = 0x7f020116, matching the names.
         */
        public static final int[] styleable_01010532_01010533 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837633, 2130837642, 2130837643, 2130837644, 2130837782};
        public static final int[] styleable_0101019d_0101019e = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] styleable_010101a5_01010514 = new int[]{16843173, 16844052};
        /**
         * Example: 0x7f02004b = 2130837579 sits at index 0, followed by 0x7f020097 and 0x7f020098
         * at indices 1 and 2.
         */
        public static final int[] styleable_7f02004b_7f020097 = new int[]{2130837579, 2130837655, 2130837656};
        public static final int[] styleable_7f020044_7f02005a = new int[]{2130837572, 2130837594, 2130837712};

        private StyleableRes() {}
    }

    /**
     * Mipmap ID, type byte 0x0f: 0x7f0f0000 = 2131689472, plus 1 = 2131689473.
     */
    public static final class MipmapRes {
        public static final int mipmap_7f0f0001 = 2131689473; // 0x7f0f0001

        private MipmapRes() {}
    }
}
