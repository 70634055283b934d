package com.bytedance.ttgame.framework.module.spi

/**
 * Marker of a module service; ModuleManager maps each interface that extends it to one instance.
 */
interface IService
