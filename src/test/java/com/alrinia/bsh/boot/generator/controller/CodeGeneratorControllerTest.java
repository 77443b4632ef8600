/*
 * End-to-end test of the download endpoint over real HTTP. Each case creates tables through the
 * routing data source, posts a request naming a database, a package prefix and tables, and unzips
 * the reply into a map from entry name to text. The checks cover the expected file set, contents
 * such as the quoting of comments and defaults, replaying sql.sql into an empty database,
 * concurrent requests not mixing results, and error statuses.
 */
package com.alrinia.bsh.boot.generator.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.neusoft.bsh.boot.dynamicdatasource.datasource.DynamicDataSource;
import com.neusoft.bsh.boot.dynamicdatasource.interceptor.UseDataSourceInterceptor;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * A random port gives TestRestTemplate a running server to call.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CodeGeneratorControllerTest {

    /**
     * Each pattern is formatted with the class name as %s and its lower-first form as %2$s. With
     * GenOrder, "views/page/%2$s/%2$sList.html" becomes "views/page/genOrder/genOrderList.html".
     * That gives twelve files per table.
     */
    private static final List<String> FILES = List.of("model/entity/%s.java", "dal/mapper/%sMapper.java",
            "mybatis/%sMapper.xml", "dal/domain/%sDomainService.java", "service/%sService.java",
            "controller/%sController.java", "convert/%sConvert.java", "model/request/%sRequestDto.java",
            "model/response/%sResponseDto.java", "views/page/%2$s/%2$sList.html", "views/page/%2$s/%2$sSearch.html",
            "views/page/%2$s/%2$sEdit.html");

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private DynamicDataSource dataSource;

    @Test
    void downloadsGeneratedCodeForMariadbTables() throws Exception {
        // gen_order mixes quotes inside defaults and comments with a composite index and a unique
        // key. gen_order_log has no key, comments or defaults.
        execute("mariadb", "DROP TABLE IF EXISTS gen_order", "DROP TABLE IF EXISTS gen_order_log",
                "CREATE TABLE gen_order (id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',"
                        + " order_no VARCHAR(32) NOT NULL DEFAULT 'it''s' COMMENT 'buyer''s no',"
                        + " amount DECIMAL(10,2) DEFAULT 0.00, paid BOOLEAN NOT NULL DEFAULT 0,"
                        + " create_time DATETIME DEFAULT NULL, status INT DEFAULT NULL, PRIMARY KEY (id),"
                        + " UNIQUE KEY uk_order_no (order_no), KEY idx_paid_amount (paid, amount)) COMMENT='buyer''s order'",
                "CREATE TABLE gen_order_log (code VARCHAR(8), note TEXT)");

        Map<String, String> files = download("mariadb", "gen_order", "gen_order_log");

        assertThat(files.keySet()).containsExactlyInAnyOrderElementsOf(expectedFiles("GenOrder", "GenOrderLog"));
        String entity = files.get("model/entity/GenOrder.java");
        // The comment must appear unescaped, with no &#39; entity. The entity is expected to omit
        // createTime and status, while the request DTO keeps createTime.
        assertThat(entity).contains("package com.example.demo.model.entity;", "extends BaseModel",
                "/** buyer's no */", "private String orderNo;", "private BigDecimal amount;", "@author bsh-boot-generator")
                .doesNotContain("createTime", "status", "&#39;");
        assertThat(files.get("model/request/GenOrderRequestDto.java")).contains("private Date createTime;");
        // The BIGINT key surfaces as the mapper's Long id type.
        assertThat(files.get("dal/mapper/GenOrderMapper.java")).contains("extends BaseMapper<GenOrder, Long>");
        assertThat(files.get("mybatis/GenOrderMapper.xml"))
                .contains("<id column=\"id\" property=\"id\"/>", "<result column=\"order_no\" property=\"orderNo\"/>");
        assertThat(files.get("views/page/genOrder/genOrderEdit.html")).contains("<input type=\"hidden\" name=\"id\">");
        // a table without a key, comments or defaults still renders
        assertThat(files.get("dal/mapper/GenOrderLogMapper.java")).contains("extends BaseMapper<GenOrderLog, Object>");
        assertThat(files.get("views/page/genOrderLog/genOrderLogList.html")).contains("<th data-field=\"code\">code</th>");

        // sql.sql recreates both tables in an empty database
        try (Connection conn = connection("mariadb"); Statement statement = conn.createStatement()) {
            // Drops any earlier copy so the replay starts from an empty gen_copy. Each replayed
            // table is then compared by its SHOW CREATE TABLE text against the same table in
            // database test.
            statement.execute("DROP DATABASE IF EXISTS gen_copy");
            statement.execute("CREATE DATABASE gen_copy");
            // The connection stays on the mariadb target; setCatalog only switches its current
            // database.
            conn.setCatalog("gen_copy");
            // Splitting on a semicolon followed by a newline assumes each statement in sql.sql
            // ends that way. Blank pieces, such as a trailing remainder, are skipped.
            for (String sql : files.get("sql.sql").split(";\n")) {
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
            for (String table : List.of("gen_order", "gen_order_log")) {
                assertThat(showCreateTable(statement, "gen_copy." + table)).isEqualTo(showCreateTable(statement, "test." + table));
            }
        }
    }

    @Test
    void downloadsGeneratedCodeForPostgresqlTable() throws Exception {
        // A quoted default and a comment with an apostrophe check how PostgreSQL values are
        // escaped.
        execute("postgresql", "DROP TABLE IF EXISTS gen_pg_user",
                "CREATE TABLE gen_pg_user (user_id BIGSERIAL PRIMARY KEY, user_name VARCHAR(64) NOT NULL DEFAULT 'it''s')",
                "COMMENT ON COLUMN gen_pg_user.user_name IS 'user''s name'");

        Map<String, String> files = download("postgresql", "gen_pg_user");

        assertThat(files.keySet()).containsExactlyInAnyOrderElementsOf(expectedFiles("GenPgUser"));
        assertThat(files.get("model/entity/GenPgUser.java")).contains("/** user's name */", "private Long userId;");
        assertThat(files.get("service/GenPgUserService.java")).contains("public GenPgUserResponseDto getByUserId(Long userId)");
        // The script is expected in MySQL form, with backticks and COMMENT clauses, while carrying
        // PostgreSQL's own default text such as the nextval sequence call.
        assertThat(files.get("sql.sql")).contains("`user_id` bigserial NOT NULL DEFAULT nextval('gen_pg_user_user_id_seq'::regclass)",
                "`user_name` varchar(64) NOT NULL DEFAULT 'it''s'::character varying COMMENT 'user''s name'");
    }

    @Test
    void concurrentDownloadsKeepTheirOwnFiles() throws Exception {
        // IF NOT EXISTS lets reruns reuse the tables; only the generated file names are checked.
        execute("mariadb", "CREATE TABLE IF NOT EXISTS gen_one (id INT PRIMARY KEY)",
                "CREATE TABLE IF NOT EXISTS gen_two (id INT PRIMARY KEY)");

        ExecutorService executor = Executors.newFixedThreadPool(8);
        try {
            List<Future<Map<String, String>>> downloads = new ArrayList<>();
            // Sixteen requests alternate between gen_one and gen_two over eight threads, so
            // several of them run at once.
            for (int i = 0; i < 16; i++) {
                String table = i % 2 == 0 ? "gen_one" : "gen_two";
                downloads.add(executor.submit(() -> download("mariadb", table)));
            }
            // Result i must hold exactly the files for its own table; for example, index 3 holds
            // only GenTwo names. This shows that requests keep separate state.
            for (int i = 0; i < downloads.size(); i++) {
                assertThat(downloads.get(i).get().keySet())
                        .containsExactlyInAnyOrderElementsOf(expectedFiles(i % 2 == 0 ? "GenOne" : "GenTwo"));
            }
        } finally {
            executor.shutdown();
        }
    }

    @Test
    void answersEmptyForNoTablesAndAnErrorForUnknownTableOrDatabase() {
        // An empty table list is expected to return 200 with no body.
        ResponseEntity<byte[]> noTables = post(Map.of("databaseName", "mariadb", "packageNamePreFix", "com.example.demo",
                "tableList", List.of()));
        assertThat(noTables.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(noTables.getBody()).isNullOrEmpty();
        // An unknown table and an unknown data source name are both expected to end as 500.
        assertThat(post(Map.of("databaseName", "mariadb", "packageNamePreFix", "com.example.demo",
                "tableList", List.of(Map.of("tableName", "gen_no_such_table")))).getStatusCode())
                .isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat(post(Map.of("databaseName", "no_such_database", "packageNamePreFix", "com.example.demo",
                "tableList", List.of(Map.of("tableName", "gen_order")))).getStatusCode())
                .isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Fails the calling test unless the status is 200. If two entries share a name, the map keeps
     * the last one.
     */
    private Map<String, String> download(String databaseName, String... tableNames) throws Exception {
        List<Map<String, String>> tableList = Arrays.stream(tableNames).map(name -> Map.of("tableName", name)).toList();
        ResponseEntity<byte[]> response = post(Map.of("databaseName", databaseName, "packageNamePreFix", "com.example.demo",
                "tableList", tableList));
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        Map<String, String> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(response.getBody()))) {
            // Reads each entry to its end before moving to the next, and decodes it as UTF-8.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                files.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    private ResponseEntity<byte[]> post(Map<String, Object> request) {
        return restTemplate.postForEntity("/code/generator/download", request, byte[].class);
    }

    /**
     * sql.sql appears once for the whole download, followed by twelve names per class. An empty
     * class name would throw on charAt(0).
     */
    private static List<String> expectedFiles(String... classNames) {
        List<String> names = new ArrayList<>(List.of("sql.sql"));
        for (String className : classNames) {
            String firstLow = Character.toLowerCase(className.charAt(0)) + className.substring(1);
            FILES.forEach(file -> names.add(String.format(file, className, firstLow)));
        }
        return names;
    }

    /**
     * The name is needed only while getConnection picks a target. Removing it in finally leaves
     * the thread clean, while the returned connection stays bound to that database.
     */
    private Connection connection(String databaseName) throws Exception {
        UseDataSourceInterceptor.setDataSourceName(databaseName);
        try {
            return dataSource.getConnection();
        } finally {
            UseDataSourceInterceptor.remove();
        }
    }

    /**
     * Runs the statements in order on one connection and stops at the first one that throws.
     */
    private void execute(String databaseName, String... sqls) throws Exception {
        try (Connection conn = connection(databaseName); Statement statement = conn.createStatement()) {
            for (String sql : sqls) {
                statement.execute(sql);
            }
        }
    }

    /**
     * Column 2 of the single SHOW CREATE TABLE row holds the statement text.
     */
    private static String showCreateTable(Statement statement, String table) throws Exception {
        try (ResultSet rs = statement.executeQuery("SHOW CREATE TABLE " + table)) {
            rs.next();
            return rs.getString(2);
        }
    }
}
