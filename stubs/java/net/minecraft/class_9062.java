// Stand-in for Minecraft 1.21.1's ItemActionResult (class_9062): the result of using an item on a block.
package net.minecraft;

public enum class_9062 {
    field_47728,
    field_47731,
    field_47732,
    field_47733;

    /** isAccepted: only SUCCESS here. */
    public boolean isAccepted() { return this == field_47728; }

    /** toActionResult. */
    public class_1269 toActionResult() {
        return switch (this) {
            case field_47728 -> class_1269.field_5812;
            case field_47733 -> class_1269.field_5814;
            default -> class_1269.field_5811;
        };
    }
}
