package com.neusoft.bsh.boot.dao.support.db;

/**
 * @className: MysqlDatabase
 * @description: MySQL / MariaDB 类型映射，驱动报告的类型都在通用映射中
 **/
public class MysqlDatabase extends BaseDatabase {
}
