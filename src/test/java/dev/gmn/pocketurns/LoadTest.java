/*
 * Starts a server once and checks the mod's content and the state it sets up. Its blocks, items,
 * block entities and data components must be registered under pocket_urns, and its creative tab
 * must list four items in order. Its game rules must start at their defaults, with the load limit
 * capped. The urn command, the pocket level and the data directory must exist while the server
 * runs.
 */
package dev.gmn.pocketurns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class LoadTest {
    @TempDir
    Path save;

    @Test
    void theModRegistersItsContentAndItsLevelLoadsWithTheServer() throws Exception {
        Host host = new Host(save);
        for (String block : List.of("urn", "urn_top", "pocket_shell", "pocket_exit", "pocket_skylight")) {
            assertNotNull(class_7923.field_41175.get(id(block)), block);
        }
        for (String item : List.of("urn", "ender_slip", "gilded_slip", "urn_compass")) {
            assertNotNull(class_7923.field_41178.get(id(item)), item);
        }
        assertNotNull(class_7923.field_41181.get(id("urn")));
        assertNotNull(class_7923.field_41181.get(id("pocket_skylight")));
        for (String component : List.of("urn_id", "urn_tier", "urn_color")) {
            assertNotNull(class_7923.field_49658.get(id(component)), component);
        }
        List<class_1799> tab = PocketUrns.CREATIVE_TAB.collectEntries(null);
        assertEquals(List.of(PocketUrns.URN_ITEM, PocketUrns.ENDER_SLIP, PocketUrns.GILDED_SLIP, PocketUrns.URN_COMPASS),
                tab.stream().map(class_1799::method_7909).toList());

        var rules = host.server.method_3767();
        assertTrue(rules.method_8355(PocketUrns.KEEP_DROPS));
        // Integrated defaults: drops kept, four rooms loaded, owner-only pickup, entry for
        // everyone.
        assertEquals(4, rules.method_8356(PocketUrns.LOAD_LIMIT));
        assertEquals(UrnAccess.Pickup.OWNER, rules.method_20746(UrnAccess.PICKUP).get());
        assertEquals(UrnAccess.Entry.EVERYONE, rules.method_20746(UrnAccess.ENTRY).get());
        rules.method_20746(PocketUrns.LOAD_LIMIT).method_35236(100, host.server);
        // Setting 100 reads back 64, so the load limit is capped there.
        assertEquals(64, rules.method_8356(PocketUrns.LOAD_LIMIT));

        // A new player trusts no one, so the command returns 0.
        assertEquals(0, host.player("Alex").runCommand("urn trusted"));
        assertNotNull(host.pocket());
        // The store's folder exists while the server still runs.
        assertTrue(Files.isDirectory(save.resolve("data/pocket_urns")));
        host.server.stop();
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("pocket_urns", path);
    }
}
