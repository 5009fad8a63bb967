// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222): a player on the server, plus the host's player actions.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Set;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	private MinecraftServer server;
	private int permissionLevel;
	private boolean spectator;

	public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) { super(world, world.method_43126(), 0, profile); this.server = server; }

	public MinecraftServer method_5682() { return server; }
	public class_3218 method_51469() { return (class_3218) method_37908(); }
	public boolean method_5687(int level) { return permissionLevel >= level; }
	public void setPermissionLevel(int level) { permissionLevel = level; }
	public boolean method_7325() { return spectator; }
	public void setCreative(boolean creative) { method_31549().creativeMode = creative; }
	public void setSpectator(boolean spectator) { this.spectator = spectator; }

	public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
		if (method_6113()) method_7358(true, true);
		return super.method_48105(world, x, y, z, flags, yaw, pitch);
	}

	void copyFrom(class_3222 old, boolean alive) {
		if (alive || method_37908().method_8450().method_8355(class_1928.field_19389) || old.method_7325()) method_31548().copyFrom(old.method_31548());
		setCreative(old.method_7337());
		spectator = old.spectator;
		permissionLevel = old.permissionLevel;
	}

	public void tick() { tickStatusEffects(); method_31548().updateItems(); }

	/**
	 * Unlike the real interaction path, sneaking with an item in hand does not skip the block's
	 * own use, item cooldowns are not checked, and a spectator gets PASS without any container
	 * being opened.
	 */
	public class_1269 useItemOn(class_1268 hand, class_2338 pos, class_2350 side) {
		class_1937 world = method_37908();
		class_3965 hit = new class_3965(class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5), side, pos, false);
		class_1269 event = UseBlockCallback.EVENT.invoker().interact(this, world, hand, hit);
		if (event != class_1269.field_5811) return event;
		if (method_7325()) return class_1269.field_5811;
		class_1799 stack = method_5998(hand);
		class_2680 state = world.method_8320(pos);
		class_9062 itemResult = state.onUseWithItem(stack, world, this, hand, hit);
		if (itemResult == class_9062.field_47728) return class_1269.field_5812;
		if (itemResult == class_9062.field_47731 && hand == class_1268.field_5808) {
			class_1269 result = state.onUse(world, this, hit);
			if (result.method_23665()) return result;
		}
		if (stack.method_7960()) return class_1269.field_5811;
		int count = stack.method_7947();
		class_1269 result = stack.method_7981(new class_1838(this, hand, hit));
		if (method_7337()) stack.method_7939(count);
		return result;
	}

	public boolean breakBlock(class_2338 pos) {
		class_1937 world = method_37908();
		return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this, pos, world.method_8320(pos), world.method_8321(pos)) && world.method_8650(pos, false);
	}

	public class_1269 attackBlock(class_2338 pos, class_2350 side) { return AttackBlockCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, pos, side); }
	public class_1269 interact(class_1297 entity, class_1268 hand) { return UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null); }

	public class_3222 die() { method_16078(); return server.method_3760().respawn(this); }

	/**
	 * Only the sleep-time event and the night check gate sleeping here; the real method also
	 * refuses on bed distance, obstruction and nearby monsters.
	 */
	public boolean trySleep(class_2338 bed) {
		boolean night = !method_37908().method_8530();
		class_1269 result = EntitySleepEvents.ALLOW_SLEEP_TIME.invoker().allowSleepTime(this, bed, night);
		if (result != class_1269.field_5811 ? !result.method_23665() : !night) return false;
		sleep(bed);
		method_51469().method_8448();
		return true;
	}

	public int runCommand(String command) throws CommandSyntaxException { return server.getCommandDispatcher().execute(command, new class_2168(server, this)); }
}
