// Stand-in for Minecraft's Component: literal and translatable text.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
	static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

	Style m_7383_();

	List<Component> m_7360_();

	String getString();
}
