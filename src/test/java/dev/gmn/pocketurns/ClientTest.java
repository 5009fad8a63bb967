/*
 * Drives the mod's client side by ticking a client by hand. It covers the view effect that builds
 * while a player stands on an urn or rises in the pocket level's beam, and the beam's sounds. It
 * also covers the skylight renderer and the urn compass angle. join puts a new client player onto
 * an urn in a fresh client level, and tick advances the client and reads the player's view effect.
 * draw renders one skylight into a recording buffer whose faces and beams the tests inspect.
 */
package dev.gmn.pocketurns;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    static { FabricLoaderImpl.launch(true); }
    static final class_2338 URN = new class_2338(0, 64, 0);
    static final class_5321<class_1937> OVERWORLD = class_1937.field_25179;
    /**
     * Tolerance for every float comparison against the stepped effect and sound values.
     */
    static final float E = 1e-5F;
    final class_310 mc = new class_310();
    { mc.tick(); } // no player: the mod's client state starts over

    /** The client player arrives in a new client level holding an urn, standing on it. */
    class_746 join(class_5321<class_1937> level) {
        class_638 world = new class_638(level, class_5455.of());
        world.method_8501(URN, PocketUrns.URN.method_9564());
        class_746 p = new class_746(world, URN, new GameProfile(UUID.randomUUID(), "A"));
        // Feet rest on the urn's top surface, as Host.stand does on the server.
        p.setPos(0.5, 64 + UrnBlock.topHeight(PocketUrns.URN.method_9564()), 0.5);
        p.setOnGround(true);
        mc.setPlayer(p);
        return p;
    }

    /** Client ticks; gives the view effect after them. */
    float tick(int ticks) {
        while (ticks-- > 0) mc.tick();
        return mc.field_1724.field_44911;
    }

    /**
     * Being on the ground here means standing on the urn, since join put the player right above
     * it.
     */
    float step(boolean onUrn, int ticks) {
        mc.field_1724.setOnGround(onUrn);
        return tick(ticks);
    }

    void levitate(class_746 p) {
        // Adds the effect RoomTest calls LIFT for 200 ticks, longer than any test runs; it is what
        // starts the beam's ramp and sounds.
        p.method_6092(new class_1293(class_1294.field_5902, 200, 15, false, false, false));
    }

    @Test
    void viewEffectAndBeamSoundsFollowTheClientPlayer() {
        join(OVERWORLD);
        assertEquals(1, tick(10), E);
        class_746 p = join(PocketUrns.POCKET_LEVEL);
        // In the pocket level, one tick off the urn leaves no effect.
        assertEquals(0, step(false, 1), E);
        levitate(p);
        // The first beam tick gives 0.04, plays one sound on the player and starts two looping
        // sounds.
        assertEquals(0.04F, tick(1), E);
        assertEquals(List.of(new class_1297.PlayedSound(class_3417.field_14703, 0.8F, 1.6F)), p.sounds());
        List<class_1113> sounds = mc.method_1483().playing();
        assertEquals(2, sounds.size());
        tick(4);
        assertEquals(1, sounds.get(0).getVolume(), E);
        assertEquals(0.35F, sounds.get(1).getVolume(), E);
        p.method_6016(class_1294.field_5902);
        tick(6);
        // After the beam ends the loops keep playing for six ticks and stop on the seventh, the
        // six-step fade-out the ramp test checks.
        assertEquals(sounds, mc.method_1483().playing());
        tick(1);
        assertEquals(List.of(), mc.method_1483().playing());
        join(OVERWORLD);
        // This new player gets no charge from standing alone; one step off and one tick back on
        // gives 0.1.
        assertEquals(0, tick(10), E);
        step(false, 1);
        assertEquals(0.1F, step(true, 1), E);
    }

    @Test
    void chargePeaksOnTheTenthTickWaitsForAStepOffAndFades() {
        class_746 p = join(OVERWORLD);
        // The charge rises by 0.1 a tick, so nine ticks give 0.9 and the tenth peaks at 1.
        assertEquals(0.9F, tick(9), E);
        assertEquals(1, tick(1), E);
        // Staying on after the peak lets it fall to 0 and start no new charge until a step off.
        assertEquals(0, tick(10), E);
        assertEquals(0.3F, step(false, 1) + step(true, 3), E);
        // Off the urn, the shown value falls by 0.2 a tick, here 0.3 to 0.1.
        assertEquals(0.1F, step(false, 1), E);
        assertEquals(0.3F, p.field_44912, E);
        // Back on, the charge counts again from zero, so two ticks give 0.2 and eight more reach
        // 1.
        assertEquals(0.2F, step(true, 2), E);
        assertEquals(1, step(true, 8), E);
        assertEquals(0.8F, step(false, 1), E);
        assertEquals(0.6F, tick(1), E);
        assertEquals(0, tick(3), E);
        // With a portal effect set, standing on the urn builds nothing.
        p.portalEffect = new Object();
        assertEquals(0, step(true, 3), E);
    }

    @Test
    void beamRampsTheEffectAndItsSoundsFadeInRiseAndFadeOut() {
        class_746 p = join(PocketUrns.POCKET_LEVEL);
        levitate(p);
        assertEquals(0.04F, tick(1), E);
        class_1113 beam = mc.method_1483().playing().get(0), wind = mc.method_1483().playing().get(1);
        for (int t = 1; t <= 4; t++) {
            tick(1);
            // Fade-in over four ticks: volume t/4 and pitch 1.2 + 0.03t, so tick 4 gives volume 1,
            // pitch 1.32.
            assertEquals(t / 4F, beam.getVolume(), E);
            assertEquals(1.2F + 0.03F * t, beam.getPitch(), E);
        }
        assertEquals(1, tick(30), E);
        assertEquals(2, beam.getPitch(), E);
        assertEquals(1.44F, wind.getPitch(), E);
        p.method_6016(class_1294.field_5902);
        for (int t = 5; t >= 0; t--) {
            tick(1);
            // Fade-out over six ticks, with the wind following the beam at 0.35 of its volume.
            assertEquals(t / 6F, beam.getVolume(), E);
            assertEquals(0.35F * t / 6, wind.getVolume(), E);
        }
    }

    @Test
    void skylightDrawsItsUndersideThroughTheModShaderAndItsBeam() throws Exception {
        List<class_5944> shaders = mc.loadShaders();
        assertEquals(class_2960.method_60655("pocket_urns", "pocket_skylight"), shaders.get(0).id);
        class_638 world = new class_638(PocketUrns.POCKET_LEVEL, class_5455.of());
        world.setTime(42);
        class_4597 out = draw(world, new class_2338(0, 70, 0));
        class_4597.Face face = out.faces.get(0);
        // One face only, the underside at offset 0, drawn in a layer bound to the mod's own
        // shader.
        assertEquals(List.of(class_2350.field_11033, 0F), List.of(face.side(), face.offset()));
        assertEquals(1, out.faces.size());
        class_1921.class_4688 layer = ((class_1921.class_4687) face.layer()).parameters;
        assertSame(shaders.get(0), layer.program.program.get());
        assertEquals(List.of(new class_4668.class_5939.Entry(class_840.field_4406, false, false),
                new class_4668.class_5939.Entry(class_840.field_4407, false, false)), layer.texture.textures);
        assertEquals(List.of(new class_4597.Beam(class_822.field_4338, 0.5F, 1, 42, -6, 6, -2705153, 0.3F, 0.45F)),
                out.beams);
        class_827<SkylightBlockEntity> renderer = class_5616.create(PocketUrns.SKYLIGHT_BLOCK_ENTITY);
        assertTrue(renderer.method_3563(null));
        // The renderer draws even when its block is off screen and is seen from up to 128 blocks.
        assertEquals(128, renderer.method_33893());
    }

    @Test
    void beamReachesTheBeamBottomOnlyFromTheCentreColumn() {
        class_638 world = new class_638(PocketUrns.POCKET_LEVEL, class_5455.of());
        class_2680 stone = class_2246.field_10340.method_9564();
        world.method_8501(new class_2338(128, 66, 0), stone);
        world.method_8501(new class_2338(256, 69, 0), stone);
        // The stone's top is at 67, three below the skylight at 70, so the beam runs from -3 to 3.
        assertEquals(List.of(-3, 3), beam(draw(world, new class_2338(128, 70, 0))));
        // Off the centre column, outside any room, or with a block right under the skylight, only
        // the face is drawn.
        for (class_2338 pos : List.of(new class_2338(256, 70, 0), new class_2338(129, 70, 0), new class_2338(-100, 70, 0))) {
            class_4597 out = draw(world, pos);
            assertEquals(List.of(1, 0), List.of(out.faces.size(), out.beams.size()), pos.toString());
        }
    }

    static List<Integer> beam(class_4597 out) {
        return List.of(out.beams.get(0).yOffset(), out.beams.get(0).maxY());
    }

    static class_4597 draw(class_638 world, class_2338 pos) {
        // Placing the block creates the skylight's block entity, which is then rendered at partial
        // tick 0.5.
        world.method_8501(pos, PocketUrns.POCKET_SKYLIGHT.method_9564());
        class_4597 out = new class_4597();
        class_5616.create(PocketUrns.SKYLIGHT_BLOCK_ENTITY)
                .method_3591((SkylightBlockEntity) world.method_8321(pos), 0.5F, new class_4587(), out, 0, 0);
        return out;
    }

    @Test
    void compassAngleReadsTheTrackersTarget(@TempDir Path save) {
        Host host = new Host(save);
        class_3222 owner = host.player("A");
        Host.place(owner, new class_2338(10, 64, 0), new class_1799(PocketUrns.URN_ITEM));
        class_1799 compass = new class_1799(PocketUrns.URN_COMPASS);
        owner.method_31548().method_5447(1, compass);
        // Ten server ticks let the tracker set the compass's target to the placed urn.
        host.server.tick(10);
        class_6395 angle = class_5272.get(PocketUrns.URN_COMPASS, class_2960.method_60656("angle"));
        class_746 p = join(OVERWORLD);
        assertEquals(0.75F, angle.call(compass, null, p, 0), E);
        // A compass the server never tracked reads 0.
        assertEquals(0, angle.call(new class_1799(PocketUrns.URN_COMPASS), null, p, 0));
        host.server.stop();
    }
}
