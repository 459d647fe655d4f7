// Stand-in for NeoForge's RegisterCommandsEvent, posted when the server sets up its commands.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class RegisterCommandsEvent extends Event {
}
