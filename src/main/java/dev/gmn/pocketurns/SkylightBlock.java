package dev.gmn.pocketurns;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/** The opening above a room's mouth, drawn by its block entity. */
final class SkylightBlock extends class_2248 implements class_2343 {
    SkylightBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SkylightBlockEntity(pos, state);
    }
}
