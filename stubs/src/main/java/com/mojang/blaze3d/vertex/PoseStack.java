// Stand-in for Mojang's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	/**
	 * Holds pose matrices only; the real PoseStack keeps a normal matrix beside each pose, and its
	 * rotation turns both.
	 */
	private final Deque<Matrix4f> stack = new ArrayDeque<>();

	public PoseStack() { stack.push(new Matrix4f()); }
	public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }
	public void m_85849_() { stack.pop(); }
	public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }
	public Matrix4f pose() { return stack.peek(); }
}
