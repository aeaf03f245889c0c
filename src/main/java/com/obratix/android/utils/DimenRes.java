/*
 * Maps dimension resource names to integer identifiers by calling
 * ResourceHelper.resources.getIdentifier with the type "dimen" and the package
 * ResourceHelper.packageName. Each public field is a static int filled by its own lookup when the
 * class is first initialized, so ResourceHelper.resources and packageName must already hold usable
 * values at that moment. Nothing here recomputes a field, so changing ResourceHelper later has no
 * effect on values already stored.
 */
package com.obratix.android.utils;

public final class DimenRes {
	
	/**
	 * Declared above the lookups because static initializers run top to bottom; if this line moved
	 * below a field, that field's call would receive null as its type argument instead of "dimen".
	 */
	private static String typeName="dimen";
	/**
	 * Reading any field here, for example DimenRes.obratix_text_size, initializes the class and
	 * runs every lookup below in order. If ResourceHelper.resources is null at that point, the
	 * NullPointerException surfaces as ExceptionInInitializerError, and later accesses to the
	 * class fail as well.
	 */
	public static int activity_horizontal_margin=ResourceHelper.resources.getIdentifier("activity_horizontal_margin", typeName, ResourceHelper.packageName);
	
	public static int activity_vertical_margin=ResourceHelper.resources.getIdentifier("activity_vertical_margin", typeName, ResourceHelper.packageName);
	
	public static int obratix_text_size=ResourceHelper.resources.getIdentifier("obratix_text_size", typeName, ResourceHelper.packageName);
	
	/**
	 * Each field stores what getIdentifier returns for its name, not the dimension value itself,
	 * so a caller still has to resolve the stored int to get a size. A name the package lacks is
	 * stored with no check here.
	 */
	public static int com_facebook_likeboxcountview_caret_height=ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_caret_height", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeboxcountview_caret_width=ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_caret_width", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeboxcountview_border_width=ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_border_width", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeboxcountview_text_size=ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_text_size", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeboxcountview_text_padding=ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_text_padding", typeName, ResourceHelper.packageName);
	
	/**
	 * The small, normal and large names are three separate lookups, and the code never falls back
	 * from one to another when a name resolves to nothing usable.
	 */
	public static int com_facebook_profilepictureview_preset_size_small=ResourceHelper.resources.getIdentifier("com_facebook_profilepictureview_preset_size_small", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_profilepictureview_preset_size_normal=ResourceHelper.resources.getIdentifier("com_facebook_profilepictureview_preset_size_normal", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_profilepictureview_preset_size_large=ResourceHelper.resources.getIdentifier("com_facebook_profilepictureview_preset_size_large", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeview_edge_padding=ResourceHelper.resources.getIdentifier("com_facebook_likeview_edge_padding", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeview_internal_padding=ResourceHelper.resources.getIdentifier("com_facebook_likeview_internal_padding", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeview_text_size=ResourceHelper.resources.getIdentifier("com_facebook_likeview_text_size", typeName, ResourceHelper.packageName);
	
	/**
	 * The string literal is the only lookup key; the field name is not linked to it, so renaming a
	 * field does not change which resource it resolves.
	 */
	public static int cardview_compat_inset_shadow=ResourceHelper.resources.getIdentifier("cardview_compat_inset_shadow", typeName, ResourceHelper.packageName);
	
	public static int cardview_default_elevation=ResourceHelper.resources.getIdentifier("cardview_default_elevation", typeName, ResourceHelper.packageName);
	
	public static int cardview_default_radius=ResourceHelper.resources.getIdentifier("cardview_default_radius", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_auth_dialog_corner_radius=ResourceHelper.resources.getIdentifier("com_facebook_auth_dialog_corner_radius", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_auth_dialog_corner_radius_oversized=ResourceHelper.resources.getIdentifier("com_facebook_auth_dialog_corner_radius_oversized", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_corner_radius=ResourceHelper.resources.getIdentifier("com_facebook_button_corner_radius", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_likeboxcountview_border_radius=ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_border_radius", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_share_button_compound_drawable_padding=ResourceHelper.resources.getIdentifier("com_facebook_share_button_compound_drawable_padding", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_share_button_padding_bottom=ResourceHelper.resources.getIdentifier("com_facebook_share_button_padding_bottom", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_share_button_padding_left=ResourceHelper.resources.getIdentifier("com_facebook_share_button_padding_left", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_share_button_padding_right=ResourceHelper.resources.getIdentifier("com_facebook_share_button_padding_right", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_share_button_padding_top=ResourceHelper.resources.getIdentifier("com_facebook_share_button_padding_top", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_share_button_text_size=ResourceHelper.resources.getIdentifier("com_facebook_share_button_text_size", typeName, ResourceHelper.packageName);
	
	/**
	 * These fields are public and not final, so any code can assign them, and later readers see
	 * that assigned value instead of the lookup result.
	 */
	public static int com_facebook_tooltip_horizontal_padding=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_horizontal_padding", typeName, ResourceHelper.packageName);
}
