package app.tracking.click.member

/**
 * 会员素材持有者
 */
internal object MemberMaterialHolder
