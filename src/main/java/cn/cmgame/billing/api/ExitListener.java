package cn.cmgame.billing.api;

/**
 * Package-private and empty: implementers have no methods to provide.
 */
interface ExitListener
{
}
