/*
 * Writes a value into a named field of an object by reflection, searching the object's class and
 * then its superclasses for the field and opening access to it when needed.
 */
package cn.com.brirerel.party.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtils {

	private BeanUtils() {
	}

	public static void setFieldValue(Object target, String name, Object value) {
		Field field = getDeclaredField(target, name);
		if (field == null)
			throw new IllegalArgumentException("Could not find field ["
					+ name + "] on target [" + target + "]");
		makeAccessible(field);
		try {
			field.set(target, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Could not set field [" + name
					+ "] on target [" + target + "]", e);
		}
	}

	protected static Field getDeclaredField(Object target, String name) {
		return getDeclaredField(target.getClass(), name);
	}

	/**
	 * Walks from clazz upward and stops before Object, so the nearest declaration wins when a
	 * subclass field shadows a superclass one; returns null when no class declares the name.
	 */
	protected static Field getDeclaredField(Class clazz, String name) {
		for (Class superClass = clazz; superClass != java.lang.Object.class; superClass = superClass
				.getSuperclass())
			try {
				return superClass.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
			}

		return null;
	}

	protected static void makeAccessible(Field field) {
		if (!Modifier.isPublic(field.getModifiers())
				|| !Modifier.isPublic(field.getDeclaringClass().getModifiers()))
			field.setAccessible(true);
	}

}
