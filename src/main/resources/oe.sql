-- Schema and sample data of the shop (H2, Oracle mode); run again on every new connection.
CREATE TABLE IF NOT EXISTS customers (customer_id NUMBER(6) PRIMARY KEY, cust_first_name VARCHAR2(20),
    cust_last_name VARCHAR2(20), nls_language VARCHAR2(30), nls_territory VARCHAR2(30),
    cust_email VARCHAR2(40), credit_limit NUMBER(9,2));
CREATE TABLE IF NOT EXISTS ext_user_profile (customer_id NUMBER(6) PRIMARY KEY, reg_date DATE);
CREATE TABLE IF NOT EXISTS exchange_rates (nls_territory VARCHAR2(30) PRIMARY KEY, rates NUMBER(10,4));
CREATE TABLE IF NOT EXISTS orders (order_id NUMBER(12) PRIMARY KEY, order_date TIMESTAMP WITH TIME ZONE,
    order_mode VARCHAR2(8), customer_id NUMBER(6), order_status NUMBER(2), order_total NUMBER(8,2));
CREATE TABLE IF NOT EXISTS order_items (order_id NUMBER(12), product_id NUMBER(6), unit_price NUMBER(8,2),
    quantity NUMBER(8), PRIMARY KEY (order_id, product_id));
CREATE TABLE IF NOT EXISTS product_information (product_id NUMBER(6) PRIMARY KEY);
CREATE TABLE IF NOT EXISTS product_descriptions (product_id NUMBER(6), language_id VARCHAR2(3),
    translated_name NVARCHAR2(50), translated_description NVARCHAR2(200), PRIMARY KEY (product_id, language_id));

MERGE INTO customers KEY(customer_id) VALUES
    (101, 'Ana', 'Lopez', 'AMERICAN', 'AMERICA', 'ana.lopez@example.com', 1500),
    (9001, 'Jane', 'Smith', 'AMERICAN', 'AMERICA', 'jane.smith@example.com', 2000),
    (9002, 'Claire', 'Dubois', 'FRENCH', 'FRANCE', 'claire.dubois@example.com', 3000),
    (9003, 'Hans', 'Müller', 'GERMAN', 'GERMANY', 'hans.mueller@example.com', 2500),
    (9004, 'Yuki', 'Tanaka', 'JAPANESE', 'JAPAN', 'yuki.tanaka@example.com', 1000);
MERGE INTO ext_user_profile KEY(customer_id) VALUES
    (101, DATE '2019-04-02'), (9001, DATE '2024-01-15'), (9002, DATE '2024-05-20'),
    (9003, DATE '2025-02-11'), (9004, DATE '2025-09-30');
MERGE INTO exchange_rates KEY(nls_territory) VALUES
    ('AMERICA', 1), ('FRANCE', 0.8), ('GERMANY', 0.9), ('JAPAN', 150);
MERGE INTO orders KEY(order_id) VALUES
    (2401, TIMESTAMP WITH TIME ZONE '2026-03-05 10:30:00+01:00', 'online', 9002, 1, 300),
    (2402, TIMESTAMP WITH TIME ZONE '2026-06-12 16:45:00+02:00', 'direct', 9002, 2, 70),
    (2403, TIMESTAMP WITH TIME ZONE '2026-04-20 09:15:00-04:00', 'online', 9001, 4, 250),
    (2404, TIMESTAMP WITH TIME ZONE '2026-05-08 14:00:00+02:00', 'online', 9003, 3, 280),
    (2405, TIMESTAMP WITH TIME ZONE '2020-11-23 11:20:00-05:00', 'direct', 101, 8, 50);
MERGE INTO order_items KEY(order_id, product_id) VALUES
    (2401, 1, 50, 1), (2401, 2, 200, 1), (2401, 3, 20, 1), (2401, 4, 30, 1),
    (2402, 1, 50, 1), (2402, 3, 20, 1),
    (2403, 2, 200, 1), (2403, 4, 25, 2),
    (2404, 1, 50, 1), (2404, 2, 200, 1), (2404, 4, 30, 1),
    (2405, 1, 50, 1);
MERGE INTO product_information KEY(product_id) VALUES (1), (2), (3), (4);
MERGE INTO product_descriptions KEY(product_id, language_id) VALUES
    (1, 'US', 'Keyboard', 'Full-size keyboard'),
    (1, 'F', 'Clavier', 'Clavier complet'),
    (1, 'D', 'Tastatur', 'Tastatur in voller Größe'),
    (1, 'JA', 'キーボード', 'フルサイズのキーボード'),
    (2, 'US', 'Screen', '24-inch screen'),
    (2, 'F', 'Écran', 'Écran de 24 pouces'),
    (2, 'D', 'Bildschirm', '24-Zoll-Bildschirm'),
    (2, 'JA', '画面', '24インチの画面'),
    (3, 'US', 'Mouse', 'Wireless mouse'),
    (3, 'F', 'Souris', 'Souris sans fil'),
    (3, 'D', 'Maus', 'Kabellose Maus'),
    (3, 'JA', 'マウス', 'ワイヤレスマウス'),
    (4, 'US', 'Screen cleaner', 'Cleaning spray for screens'),
    (4, 'F', 'Nettoyant', 'Spray de nettoyage pour écrans'),
    (4, 'D', 'Ölfreier Reiniger', 'Reinigungsspray für Bildschirme'),
    (4, 'JA', 'クリーナー', '画面用クリーニングスプレー');
