// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): profile, inventory, abilities, cursor, messages.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public abstract class class_1657 extends class_1309 {
	public record Message(class_2561 text, boolean overlay) {}
	private GameProfile profile;
	private class_1661 inventory = new class_1661(this);
	private class_1656 abilities = new class_1656();
	private List<Message> messages = new ArrayList<>();
	public class_1703 field_7512 = new class_1703();

	public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
		super(class_1299.field_6097, world);
		this.profile = profile;
		uuid = profile.getId();
		setPos(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		method_36456(yaw);
	}

	public GameProfile method_7334() { return profile; }
	public class_1661 method_31548() { return inventory; }
	public class_1656 method_31549() { return abilities; }
	public void method_7353(class_2561 message, boolean overlay) { messages.add(new Message(message, overlay)); }
	public List<Message> messages() { return messages; }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(class_1661.OFF_HAND); }
	public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND, stack); }

	public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
		// skipSleepTimer is ignored here; Minecraft uses it to choose the sleep timer's new value.
		wakeUp();
		if (updateSleepingPlayers && method_37908() instanceof class_3218 world) world.method_8448();
	}

	public boolean method_7337() { return abilities.creativeMode; }
	public boolean method_56992() { return abilities.creativeMode; }
	protected void method_16078() {
		if (!method_37908().method_8450().method_8355(class_1928.field_19389)) inventory.dropAll();
	}
}
