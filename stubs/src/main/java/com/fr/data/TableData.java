// Stand-in for the engine's data set: an SQL query on a JDBC url, each ${name} in it bound as a parameter.
package com.fr.data;

import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableData implements XMLable {
    private static final Pattern PARAMETER = Pattern.compile("\\$\\{(\\w+)}");
    private String name;
    private String url;
    private String sql;

    public String getName() {
        return name;
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (!reader.isChildNode()) {
            name = reader.getAttrAsString("name", "");
            url = reader.getAttrAsString("url", "");
            sql = reader.getAttrAsString("sql", "");
        }
    }

    /**
     * Runs the query with the parameters by name; the first row holds the column labels.
     */
    public List<Object[]> execute(Map<String, Object> parameters) throws SQLException {
        Matcher matcher = PARAMETER.matcher(sql);
        List<Object> values = new ArrayList<>();
        while (matcher.find()) {
            values.add(parameters.get(matcher.group(1)));
        }
        try (Connection connection = DriverManager.getConnection(url);
             PreparedStatement statement = connection.prepareStatement(matcher.replaceAll("?"))) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData metaData = resultSet.getMetaData();
                int count = metaData.getColumnCount();
                List<Object[]> rows = new ArrayList<>();
                Object[] header = new Object[count];
                for (int i = 0; i < count; i++) {
                    header[i] = metaData.getColumnLabel(i + 1);
                }
                rows.add(header);
                while (resultSet.next()) {
                    Object[] row = new Object[count];
                    for (int i = 0; i < count; i++) {
                        row[i] = resultSet.getObject(i + 1);
                    }
                    rows.add(row);
                }
                return rows;
            }
        }
    }
}
