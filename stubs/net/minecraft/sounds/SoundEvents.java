// Stand-in of the game (1.18.2): the sounds the mod plays, each named by its field.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11913_ = "f_11913_";
    public static final String f_12018_ = "f_12018_";
    public static final String f_12275_ = "f_12275_";
    public static final String f_12490_ = "f_12490_";
}
