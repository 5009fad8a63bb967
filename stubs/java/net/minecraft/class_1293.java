// Stand-in for Minecraft 1.21.1's StatusEffectInstance (class_1293): an effect with its duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles,
            boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** getEffectType. */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** getDuration. */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier. */
    public int method_5578() {
        return amplifier;
    }

    /** isAmbient, shouldShowParticles, shouldShowIcon. */
    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5581() {
        return showParticles;
    }

    public boolean method_5592() {
        return showIcon;
    }

    /** One tick passes: false once the effect has run out. */
    boolean tickDown() {
        return --duration > 0;
    }

    /** Whether this instance, offered over an existing one, replaces it: stronger, or as strong and longer. */
    boolean upgrades(class_1293 existing) {
        return amplifier > existing.amplifier || amplifier == existing.amplifier && duration > existing.duration;
    }
}
